/*
 * Wraps one item-click action in a flow that runs the click tracking when collected, printing any
 * exception instead of propagating it.
 */
package com.fenrolix.trade.domain.symbolList

import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class ClickItemActionTransform(
    private val processor: SymbolListActionProcessor
) : (Action) -> Flow<Action> {
    override fun invoke(rawAction: Action): Flow<Action> {
        // A wrong action type throws here, outside the catch.
        val action = rawAction as SymbolListClickItemAction
        return flow<Action> { trackClickSymbolItemAction(processor, action) }.catch {
            println("[Redux] Uncaught exception: $it while processing $rawAction")
        }
    }
}

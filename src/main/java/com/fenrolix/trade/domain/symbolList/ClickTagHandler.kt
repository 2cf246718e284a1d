/*
 * Runs tag-click tracking in a cold flow whose failures are printed instead of reaching the action
 * stream.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ClickTagHandler(
    private val processor: SymbolListActionProcessor
) {
    fun handle(action: Action): Flow<Action> {
        // The cast runs before the flow is built, so a wrong action type throws here, outside the
        // catch.
        action as SymbolListSelectTagAction

        return flow<Action> {
            trackClickTagAction(processor, action)
        }.catch {
            // Log error
            with(ClickTagErrorHandler(action)) {
                report(it)
            }
        }
    }
}

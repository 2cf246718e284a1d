/*
 * Turns a PnlHistoryBannerClick into a flow run by PnlHistoryBannerClickFlowBlock, where any
 * exception is only logged.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ActionTransformer6Lambda(private val processor: PnLHistoryActionProcessor) : suspend (Action) -> Flow<Action> {
    override suspend operator fun invoke(action: Action): Flow<Action> {
        // Any other action type fails this cast with a ClassCastException before a flow is built.
        val action = action as PnlHistoryBannerClick
        return flow<Action>(PnlHistoryBannerClickFlowBlock(processor)).catch(PnlHistoryBannerClickCatchHandler(action))
    }
}

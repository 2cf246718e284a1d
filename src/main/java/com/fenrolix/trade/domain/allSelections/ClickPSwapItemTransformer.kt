/*
 * Selects click actions through ClickItemFlow and flat-maps each into ClickPSwapItemFlowMapper's
 * navigation flow; flatMapMerge lets several clicks' flows run at once.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

internal class ClickPSwapItemTransformer(
    private val tradeRouter: TradeRouter
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        // A single mapper serves every action of this invoke call.
        return ClickPSwapItemFlowMapper(tradeRouter).let { mapper ->
            ClickItemFlow(flow).flatMapMerge { action ->
                mapper(action)
            }
        }
    }
}

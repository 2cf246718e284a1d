/*
 * Turns a clicked search item into a flow that hands the click to the trade router, with failures
 * sent to ItemClickErrorHandler.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ItemClickTransform(
    private val tradeRouter: TradeRouter,
) {
    suspend operator fun invoke(input: SearchAction): Flow<Action> {
        // A wrong action type throws before the flow is built, not inside it.
        require(input is SearchItemClickAction) { "Action type mismatch" }
        return flow<Action> {
            ItemClickFlow(
                tradeRouter = tradeRouter,
                action = input,
            )(this)
        }.catchAndHandleThrowable { ItemClickErrorHandler()(this, it) }
    }
}

/*
 * Navigates to the order page for the clicked symbol, always with "market_tab", and passes along
 * the action's attribution type. It emits no action.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.FlowCollector

class ItemClickFlow(private val tradeRouter: TradeRouter, private val action: SearchItemClickAction) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        tradeRouter.navigateToOrderPage(action.symbol, "market_tab", action.orderAttributionType)
    }
}

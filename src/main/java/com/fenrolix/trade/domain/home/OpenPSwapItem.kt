/*
 * Handles a PSwap item click by opening the order page for the clicked symbol, sending no
 * analytics and emitting no action.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.openPSwapItem(
  router: TradeRouter,
  action: TradeHomeClickItemAction
) {
  // The fixed "market_tab" string and the action's attribution type pass to the router unchanged.
  router.navigateToOrderPage(
    action.symbol,
    "market_tab",
    action.orderAttributionType
  )
}

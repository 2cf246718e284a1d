/*
 * Header actions: the holdings switch click plus the handlers for both header toggles.
 */
package com.fenrolix.order.presentation.holding.spot.header

interface SpotOrderHeaderUserAction {
    fun clickOrderFormHoldingsSwitch()
    val buySellButtonUserAction: SpotBuySellButtonUserAction
    val orderTypeChangeButtonUserAction: OrderTypeChangeButtonUserAction
}

/*
 * Render state for the whole spot order header, grouping the buy/sell and order-type toggles. Its
 * empty value shows the placeholder and uses each toggle's own empty state.
 */
package com.fenrolix.order.presentation.holding.spot.header

data class SpotOrderHeaderRO(
    val showPlaceholder: Boolean,
    val buySellChangeButtonRO: SpotBuySellButtonRO,
    val orderTypeChangeButtonRO: SpotOrderTypeChangeButtonRO,
) {
    companion object {
        val empty = SpotOrderHeaderRO(
            showPlaceholder = true,
            buySellChangeButtonRO = SpotBuySellButtonRO.empty,
            orderTypeChangeButtonRO = SpotOrderTypeChangeButtonRO.empty
        )
    }
}

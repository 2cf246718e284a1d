/*
 * Render state for the spot buy/sell toggle, holding the sides on offer and the one selected. Its
 * empty value offers no items and marks BUY as selected.
 */
package com.fenrolix.order.presentation.holding.spot.header

import com.fenrolix.order.entities.open.spot.base.SpotBuySellType

data class SpotBuySellButtonRO(
    val items: List<SpotBuySellType>,
    val selectedBuySellType: SpotBuySellType,
) {
    companion object {
        val empty = SpotBuySellButtonRO(
            items = emptyList(),
            selectedBuySellType = SpotBuySellType.BUY
        )
    }
}

/*
 * Holds the values orderInfoBadgesRO computes for the badge row; empty hides leverage, leaves its
 * text blank and sets side None.
 */
package com.fenrolix.order.presentation.open.perp.preview

import com.fenrolix.core.ext.PositionDisplaySide

data class OrderInfoBadgesRO(
    val showLeverage: Boolean,
    val leverage: String,
    val displaySide: PositionDisplaySide
) {
    companion object {
        val empty = OrderInfoBadgesRO(
            showLeverage = false,
            leverage = "",
            displaySide = PositionDisplaySide.None
        )
    }
}

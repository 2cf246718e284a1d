/*
 * Holds the side of a spot order preview; empty uses the invalid side.
 */
package com.fenrolix.order.entities.open.spot.config

import com.fenrolix.android.entities.OrderSide

data class SpotOrderPreviewVO(
    val side: OrderSide,
) {
    companion object {
        val empty = SpotOrderPreviewVO(OrderSide.ORDER_SIDE_INVALID)
    }
}

/*
 * Carries the order side for a perpetual order preview; empty uses the invalid side.
 */
package com.fenrolix.order.entities.open.perp.config

import com.fenrolix.android.entities.OrderSide

data class PerpetualOrderPreviewVO(
    val side: OrderSide
) {
    companion object {
        val empty = PerpetualOrderPreviewVO(OrderSide.ORDER_SIDE_INVALID)
    }
}

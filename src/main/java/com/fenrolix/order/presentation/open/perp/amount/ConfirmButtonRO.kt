/*
 * Carries what a confirm button renders: side, label, optional sub-label and pressability.
 */
package com.fenrolix.order.presentation.open.perp.amount

import com.fenrolix.android.entities.OrderSide

data class ConfirmButtonRO(
    val orderSide: OrderSide,
    val buttonText: String,
    val anotherText: String?,
    val enabled: Boolean,
) {
    companion object {
        /**
         * Placeholder with an invalid side, blank label and disabled state.
         */
        val empty = ConfirmButtonRO(
            OrderSide.ORDER_SIDE_INVALID,
            buttonText = "",
            anotherText = null,
            enabled = false
        )
    }
}

/*
 * Display state for the perp order header: placeholder flag, leverage text, leverage edit mode and
 * the order type button's own state.
 */
package com.fenrolix.order.presentation.open.perp.header

data class PerpOrderHeaderRO(
    val showPlaceholder: Boolean,
    val leverageInput: String,
    val isLeverageEditMode: Boolean,
    val orderTypeChangeButtonRO: OrderTypeChangeButtonRO
) {
    companion object {
        /**
         * Initial state: placeholder shown, leverage blank, edit mode off.
         */
        val empty: PerpOrderHeaderRO = PerpOrderHeaderRO(
            showPlaceholder = true,
            leverageInput = "",
            isLeverageEditMode = false,
            orderTypeChangeButtonRO = OrderTypeChangeButtonRO.empty,
        )
    }
}

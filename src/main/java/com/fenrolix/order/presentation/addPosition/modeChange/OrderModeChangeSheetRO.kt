/*
 * Holds which amount input method the order mode change sheet shows as selected, with a default
 * value and an internal preview value.
 */
package com.fenrolix.order.presentation.addPosition.modeChange

data class OrderModeChangeSheetRO(
    val selectedInputMethod: InputMethod,
) {
    enum class InputMethod {
        MARGIN_IN_USDT,
        POSITION_SIZE_IN_USDT,
        POSITION_SIZE_IN_QUANTITY,
    }

    companion object {
        val empty = OrderModeChangeSheetRO(selectedInputMethod = InputMethod.POSITION_SIZE_IN_USDT)

        internal val preview = OrderModeChangeSheetRO(selectedInputMethod = InputMethod.MARGIN_IN_USDT)
    }
}

/*
 * Holds what the button needs: its label, whether to show it as a disabled placeholder, and the
 * data for the sheet it opens.
 */
package com.fenrolix.order.presentation.addPosition.modeChange

data class OrderModeChangeButtonRO(
    val text: String,
    val showPlaceholder: Boolean,
    val sheetRO: OrderModeChangeSheetRO,
) {
    companion object {
        /**
         * Fallback for unmatched order types: blank label, placeholder on.
         */
        val empty: OrderModeChangeButtonRO = OrderModeChangeButtonRO(
            text = "",
            showPlaceholder = true,
            sheetRO = OrderModeChangeSheetRO.empty
        )

        /**
         * Fixed sample values for previews only.
         */
        internal val preview: OrderModeChangeButtonRO = OrderModeChangeButtonRO(
            text = "BTC quantity",
            showPlaceholder = false,
            sheetRO = OrderModeChangeSheetRO.preview,
        )
    }
}

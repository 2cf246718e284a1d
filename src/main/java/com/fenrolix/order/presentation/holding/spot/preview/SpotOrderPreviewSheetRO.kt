/*
 * Immutable state for a spot order preview sheet: a visibility flag plus the symbol, order-info
 * and confirm-button states.
 */
package com.fenrolix.order.presentation.holding.spot.preview

data class SpotOrderPreviewSheetRO(
    val visible: Boolean,
    val symbolInfoRO: SpotSymbolInfoRO,
    val orderInfoCardRO: OrderInfoCardRO,
    val previewConfirmButtonRO: PreviewConfirmButtonRO,
) {
    companion object {
        /**
         * Hidden default built from each part type's own empty value.
         */
        val empty = SpotOrderPreviewSheetRO(
            visible = false,
            symbolInfoRO = SpotSymbolInfoRO.empty,
            orderInfoCardRO = OrderInfoCardRO.empty,
            previewConfirmButtonRO = PreviewConfirmButtonRO.empty,
        )
    }
}

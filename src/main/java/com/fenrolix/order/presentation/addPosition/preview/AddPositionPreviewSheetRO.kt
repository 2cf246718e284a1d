/*
 * Render state for the add-position preview sheet: a visibility flag plus size, liquidation-price
 * and entry-price sections, with two prebuilt instances in the companion.
 */
package com.fenrolix.order.presentation.addPosition.preview

data class AddPositionPreviewSheetRO(
    val visible: Boolean,
    val positionSizeInfoRO: PositionSizeInfoRO,
    val liqPriceInfoRO: LiqPriceInfoRO,
    val entryPriceInfoRO: EntryPriceInfoRO,
) {
    companion object {
        /**
         * Hidden default, with each section set to its own empty value.
         */
        val empty: AddPositionPreviewSheetRO = AddPositionPreviewSheetRO(
            visible = false,
            positionSizeInfoRO = PositionSizeInfoRO.empty,
            liqPriceInfoRO = LiqPriceInfoRO.empty,
            entryPriceInfoRO = EntryPriceInfoRO.empty,
        )

        /**
         * Visible instance built from each section's preview value.
         */
        internal val preview: AddPositionPreviewSheetRO = AddPositionPreviewSheetRO(
            visible = true,
            positionSizeInfoRO = PositionSizeInfoRO.preview,
            liqPriceInfoRO = LiqPriceInfoRO.preview,
            entryPriceInfoRO = EntryPriceInfoRO.preview,
        )
    }
}

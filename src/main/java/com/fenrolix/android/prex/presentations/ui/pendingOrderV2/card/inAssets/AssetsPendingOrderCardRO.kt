/*
 * Bundles the header, body and cancel-preview sheet state for one pending-order card.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.inAssets

import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.PendingOrderCancelPreviewSheetRO

data class AssetsPendingOrderCardRO(
    val headerRO: PendingOrderCardHeaderRO,
    val bodyRO: PendingOrderCardBodyRO,
    val cancelPreviewSheetRO: PendingOrderCancelPreviewSheetRO,
) {

    companion object {

        /**
         * Built entirely from each part's own empty value, so a card can be constructed without
         * any order data.
         */
        val empty = AssetsPendingOrderCardRO(
            headerRO = PendingOrderCardHeaderRO.empty,
            bodyRO = PendingOrderCardBodyRO.empty,
            cancelPreviewSheetRO = PendingOrderCancelPreviewSheetRO.empty,
        )

        /**
         * Internal keeps this sample inside the module; it combines each part's preview value.
         */
        internal val preview = AssetsPendingOrderCardRO(
            headerRO = PendingOrderCardHeaderRO.preview,
            bodyRO = PendingOrderCardBodyRO.preview,
            cancelPreviewSheetRO = PendingOrderCancelPreviewSheetRO.preview,
        )
    }
}

/*
 * Bundles the symbol info, badge and info card states with the submit flag into one state for the
 * cancel preview sheet. Its empty and preview values are built from the empty and preview values
 * of each part, so changing a part's default also changes the sheet's default.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview

import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.sheet.cancelPreview.infoCard.PendingOrderCancelPreviewInfoCardRO

data class PendingOrderCancelPreviewSheetRO(
    val symbolInfoRO: PendingOrderCancelPreviewSymbolInfoRO,
    val badgeRO: PendingOrderCancelPreviewBadgeRO,
    val infoCardRO: PendingOrderCancelPreviewInfoCardRO,
    val submitEnabled: Boolean,
) {
    companion object {
        /**
         * Every part is empty and submit is off.
         */
        val empty = PendingOrderCancelPreviewSheetRO(
            symbolInfoRO = PendingOrderCancelPreviewSymbolInfoRO.empty,
            badgeRO = PendingOrderCancelPreviewBadgeRO.empty,
            infoCardRO = PendingOrderCancelPreviewInfoCardRO.empty,
            submitEnabled = false,
        )

        /**
         * Every part uses its sample value, and submit is on.
         */
        internal val preview = PendingOrderCancelPreviewSheetRO(
            symbolInfoRO = PendingOrderCancelPreviewSymbolInfoRO.preview,
            badgeRO = PendingOrderCancelPreviewBadgeRO.preview,
            infoCardRO = PendingOrderCancelPreviewInfoCardRO.preview,
            submitEnabled = true,
        )
    }
}

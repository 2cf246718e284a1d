/*
 * Carries what the menu icon needs: whether it is shown, a placeholder flag, and the data for the
 * sheet it opens.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header

import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.PositionCardMenuSheetRO

data class PositionCardMenuIconRO(
    val visible: Boolean,
    val showPlaceholder: Boolean,
    val menuSheetRO: PositionCardMenuSheetRO,
) {
    companion object {
        /**
         * With visible set to false, an icon built from this value animates out and takes no taps.
         */
        val empty = PositionCardMenuIconRO(
            visible = false,
            showPlaceholder = false,
            menuSheetRO = PositionCardMenuSheetRO.empty
        )

        /**
         * Only previews use this, and it sets showPlaceholder to true.
         */
        internal val preview = PositionCardMenuIconRO(
            visible = true,
            showPlaceholder = true,
            menuSheetRO = PositionCardMenuSheetRO.preview
        )
    }
}

/*
 * Carries what a carousel header needs: the selection type, loss-protection visibility and sheet
 * data, a placeholder flag and the time frame.
 */
package com.fenrolix.trade.presentation.component.carousel

import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.core.widget.LossProtectionSheetRO

data class HeaderRO(val selectionType: SelectionType, val lossProtectionVisible: Boolean, val showPlaceholder: Boolean, val lossProtectionSheetRO: LossProtectionSheetRO, val timeFrameRO: TimeFrameRO) {

    companion object {
        /**
         * The default starts on Favorites with the placeholder shown and loss protection hidden.
         */
        val empty = HeaderRO(selectionType = SelectionType.Favorites, lossProtectionVisible = false, showPlaceholder = true, lossProtectionSheetRO = LossProtectionSheetRO.empty, timeFrameRO = TimeFrameRO.empty)
    }
}

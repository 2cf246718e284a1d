/*
 * Opens a bottom sheet through the injected SheetController and renders a ToolTip from the given
 * ToolTipRO inside it. The same controller and the learn-more callback are passed on to ToolTip
 * with each call.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController

class ManualConvertTooltipSheetManager(
    private val sheetController: SheetController,
    private val onClickLearnMore: (String) -> Unit,
) {
    fun showManualConvertSheet(
        toolTipRO: ToolTipRO
    ) {
        sheetController.openSheet(CommonBottomSheet) {
            ToolTip(
                sheetController = sheetController,
                toolTipRO = toolTipRO,
                onClickLearnMore = onClickLearnMore
            )
        }
    }
}

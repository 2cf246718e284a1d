/*
 * Opens a ToolTip inside a CommonBottomSheet through the held SheetController. It forwards the
 * ToolTipRO given to showAutoConvertSheet and the learn-more callback fixed at construction.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController

internal class AutoConvertTooltipSheetManager(
    private val sheetController: SheetController,
    private val onClickLearnMore: (String) -> Unit
) {
    fun showAutoConvertSheet(toolTipRO: ToolTipRO) {
        sheetController.openSheet(CommonBottomSheet) {
            ToolTip(
                sheetController = sheetController,
                toolTipRO = toolTipRO,
                onClickLearnMore = onClickLearnMore
            )
        }
    }
}

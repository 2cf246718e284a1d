/*
 * Wraps a SheetController to open AutoConvertActiveSheet inside a CommonBottomSheet, handing that
 * same controller to the sheet content.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController

internal class AutoConvertActiveSheetManager(private val sheetController: SheetController) {

    fun showAutoConvertActiveSheet() {
        sheetController.openSheet(CommonBottomSheet) {
            AutoConvertActiveSheet(
                sheetController = sheetController,
            )
        }
    }
}

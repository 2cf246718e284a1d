/*
 * Click handler that first reports the total-balance click, then asks the sheet controller to open
 * a common bottom sheet holding TotalBalanceBottomSheet.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import com.fenrolix.android.prex.presentations.ui.earn.EarnUserAction
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.SheetController

private class OpenTotalBalanceSheetAction(
    private val userAction: EarnUserAction,
    private val sheetController: SheetController
) : Function0<Unit> {
    override fun invoke() {
        userAction.clickTotalBalance()
        // The content is passed as a lambda, so this call does not itself create
        // TotalBalanceBottomSheet.
        sheetController.openSheet(CommonBottomSheet) {
            TotalBalanceBottomSheet()
        }
    }
}

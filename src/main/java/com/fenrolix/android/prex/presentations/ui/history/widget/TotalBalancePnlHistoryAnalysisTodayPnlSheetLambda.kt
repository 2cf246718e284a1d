package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.history.TotalTodayPnlSheet
import com.fenrolix.core.overlay.SheetController

/** Sheet content for today's total PnL; closing it closes the sheet. */
internal class TotalBalancePnlHistoryAnalysisTodayPnlSheetLambda(internal val sheetController: SheetController) {
    @Composable
    operator fun invoke() {
        // closeSheet is read from the controller when the callback fires, not when the sheet is
        // built.
        TotalTodayPnlSheet({ sheetController.closeSheet.invoke() })
    }
}

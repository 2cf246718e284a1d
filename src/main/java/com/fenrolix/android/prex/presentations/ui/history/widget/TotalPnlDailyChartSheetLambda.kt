package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.history.TotalDailyPnLSheet
import com.fenrolix.core.overlay.SheetController

/** Sheet content for the daily total PnL; closing it closes the sheet. */
internal class TotalPnlDailyChartSheetLambda(internal val sheetController: SheetController) {
    @Composable
    operator fun invoke() {
        // The callback only invokes closeSheet, which is read from the controller when it fires.
        TotalDailyPnLSheet({ sheetController.closeSheet.invoke() })
    }
}

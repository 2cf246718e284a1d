/*
 * Holds a total PnL history value, a sheet controller and the Int changed, and replays them each
 * time it is called as a (Composer, Int) function.
 */
package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.history.PnLHistoryRO
import com.fenrolix.core.overlay.SheetController

class TotalBalancePnlHistoryAnalysisExternalSyntheticLambda0(val ro: PnLHistoryRO.TotalPnLHistoryRO, val sheetController: SheetController, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Captured values go first, then this call's own composer and flags.
        return TotalBalancePnlHistoryAnalysisKt.totalBalancePnlHistoryLambda0(ro, sheetController, changed, composer, changedFlags)
    }
}

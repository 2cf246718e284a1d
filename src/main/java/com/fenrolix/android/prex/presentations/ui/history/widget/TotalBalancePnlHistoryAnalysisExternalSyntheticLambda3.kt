/*
 * Holds a PnL value, enabled and highlighted flags, a sheet controller and the Int changed, and
 * passes them to totalBalancePnlHistoryLambda3 on each (Composer, Int) call.
 */
package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.asset.PnlRO
import com.fenrolix.core.overlay.SheetController

class TotalBalancePnlHistoryAnalysisExternalSyntheticLambda3(
    val pnlRO: PnlRO,
    val enabled: Boolean,
    val highlighted: Boolean,
    val sheetController: SheetController,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Both Booleans are positional, so enabled must stay ahead of highlighted.
        return TotalBalancePnlHistoryAnalysisKt.totalBalancePnlHistoryLambda3(pnlRO, enabled, highlighted, sheetController, changed, composer, changedFlags)
    }
}

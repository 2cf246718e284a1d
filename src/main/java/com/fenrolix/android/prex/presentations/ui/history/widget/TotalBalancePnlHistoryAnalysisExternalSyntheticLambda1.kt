/*
 * Holds a total PnL history value, an enabled flag, a user action value and the Int changed, and
 * passes them on each (Composer, Int) call.
 */
package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.history.PnLHistoryRO
import com.fenrolix.android.prex.presentations.ui.history.PnLHistoryUserAction

class TotalBalancePnlHistoryAnalysisExternalSyntheticLambda1(val ro: PnLHistoryRO.TotalPnLHistoryRO,
 val enabled: Boolean,
 val userAction: PnLHistoryUserAction,
 val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The order is positional: the four captured values come before p1 and p2.
        return TotalBalancePnlHistoryAnalysisKt.totalBalancePnlHistoryLambda1(ro, enabled, userAction, changed, p1, p2)
    }
}

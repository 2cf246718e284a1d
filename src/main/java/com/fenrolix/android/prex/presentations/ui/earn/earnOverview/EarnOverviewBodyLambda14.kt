/*
 * Keeps a flag, a chart state and a dirty value, and replays them, together with the caller's
 * composer, to restartEarnHistoryChart.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/** Recomposes the history chart with its captured arguments. */
class EarnOverviewBodyLambda14(val `$isShowAbb`: Boolean, val `$chartState`: EarnHistoryChartState, val `$$dirty`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Nothing is checked or computed here. The composer may be null and is passed on as
        // received.
        restartEarnHistoryChart(`$isShowAbb`, `$chartState`, `$$dirty`, p1, p2);
    }
}

/*
 * Captures a filename, a CSV content function, PnL data, a dirty value and a default value, and
 * replays them to restartPnl.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/** Recomposes the PnL section with its captured arguments. */
class EarnOverviewBodyLambda29(val `$filename`: String, val `$csvContent`: Function2<Long, String, String>, val `$pnl`: EarnTabOverviewRO.Pnl, val `$$dirty`: Int, val `$$default`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // csvContent, which maps a Long and a String to a String, is passed on without being
        // called. No CSV text is produced in this class.
        restartPnl(`$filename`, `$csvContent`, `$pnl`, `$$dirty`, `$$default`, p1, p2);
    }
}

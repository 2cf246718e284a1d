/*
 * Stores a native-currency flag, a CSV content function and a dirty value, and replays them to
 * restartCsvDownload.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/** Recomposes the CSV download entry with its captured arguments. */
class EarnOverviewBodyLambda38(val `$isNativeCurrency`: Boolean, val `$csvContent`: Function2<Long, String, String>, val `$$dirty`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The Long-and-String function is forwarded without being called, so no CSV content is
        // built here.
        restartCsvDownload(`$isNativeCurrency`, `$csvContent`, `$$dirty`, p1, p2);
    }
}

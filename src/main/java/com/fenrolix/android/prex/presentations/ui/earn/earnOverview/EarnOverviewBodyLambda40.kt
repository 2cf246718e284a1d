/*
 * Captures a modifier, one currency's earning history and two dirty values, and forwards them with
 * the caller's composer when invoked.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

/** Recomposes the currency earning history chart with its captured arguments. */
class EarnOverviewBodyLambda40(val `$modifier`: Modifier, val `$data`: EarnTabOverviewRO.CurrencyEarningHistory, val `$$dirty`: Int, val `$$dirty1`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The two Int dirty values sit side by side, so their order must be kept by hand to match
        // restartCurrencyEarningHistoryChart.
        restartCurrencyEarningHistoryChart(`$modifier`, `$data`, `$$dirty`, `$$dirty1`, p1, p2);
    }
}

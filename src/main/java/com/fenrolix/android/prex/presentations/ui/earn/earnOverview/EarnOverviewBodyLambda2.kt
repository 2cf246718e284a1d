/*
 * Captures a flag, one currency's earning history and a dirty value, and forwards them to
 * restartCurrencyEarningHistory when invoked.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/** Recomposes the currency earning history with its captured arguments. */
class EarnOverviewBodyLambda2(val `$isShowAbb`: Boolean, val `$history`: EarnTabOverviewRO.CurrencyEarningHistory, val `$$dirty`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The only new inputs are the composer and the Int from the caller, and they are appended
        // after the captured fields.
        restartCurrencyEarningHistory(`$isShowAbb`, `$history`, `$$dirty`, p1, p2);
    }
}

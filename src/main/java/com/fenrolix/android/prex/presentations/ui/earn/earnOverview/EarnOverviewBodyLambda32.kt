/*
 * Captures a ColumnScope, a currency string and a dirty value, so that restartCurrencyHeader can
 * later be called again with the same scope.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/** Recomposes the currency header with its captured arguments. */
class EarnOverviewBodyLambda32(val `$this_EarnOverviewBodyContent`: ColumnScope, val `$currency`: String, val `$$dirty`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The ColumnScope is passed first, ahead of the currency, and the composer and Int from
        // the caller follow the dirty value.
        restartCurrencyHeader(`$this_EarnOverviewBodyContent`, `$currency`, `$$dirty`, p1, p2);
    }
}

/*
 * Captures a selected index, a currency, a native-currency flag, a title, an Int value and a dirty
 * value for one forwarding call.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/** Recomposes the earning item with its captured arguments. */
class EarnOverviewBodyLambda37(val `$selectedIndex`: Int, val `$currency`: String, val `$isNativeCurrency`: Boolean, val `$title`: String, val `$value`: Int, val `$$dirty1`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // `$selectedIndex` and `$value` are both Int, so the compiler cannot catch them being
        // swapped in this call.
        restartEarningItem(`$selectedIndex`, `$currency`, `$isNativeCurrency`, `$title`, `$value`, `$$dirty1`, p1, p2);
    }
}

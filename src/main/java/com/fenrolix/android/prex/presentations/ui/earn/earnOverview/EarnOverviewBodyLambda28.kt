/*
 * Holds the same five kinds of input as the body-content and sections forwarders, but sends them
 * to restartEarnOverviewBody.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.earn.EarnUserAction
import kotlin.jvm.functions.Function2

/** Recomposes the overview body with its captured arguments. */
class EarnOverviewBodyLambda28(val `$modifier`: Modifier, val `$overview`: EarnTabOverviewRO, val `$action`: EarnUserAction, val `$$dirty`: Int, val `$$dirty1`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The dirty values are placed before the composer and Int. Because both are Int, `$$dirty`
        // must stay ahead of `$$dirty1` by hand.
        restartEarnOverviewBody(`$modifier`, `$overview`, `$action`, `$$dirty`, `$$dirty1`, p1, p2);
    }
}

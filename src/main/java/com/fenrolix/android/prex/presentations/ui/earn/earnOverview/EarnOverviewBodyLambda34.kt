/*
 * Keeps a modifier, the overview model, the action and two dirty values, and forwards them to
 * restartEarnOverviewSections when invoked.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.earn.EarnUserAction
import kotlin.jvm.functions.Function2

/** Recomposes the overview sections with their captured arguments. */
class EarnOverviewBodyLambda34(val `$modifier`: Modifier, val `$overview`: EarnTabOverviewRO, val `$action`: EarnUserAction, val `$$dirty`: Int, val `$$dirty1`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // As in the other two-dirty forwarders, `$$dirty` and `$$dirty1` are both Int, so only
        // this call keeps them in the right order.
        restartEarnOverviewSections(`$modifier`, `$overview`, `$action`, `$$dirty`, `$$dirty1`, p1, p2);
    }
}

/*
 * Captures a modifier, the overview model, the action handler and two dirty values when
 * constructed, then hands them on together when invoked.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.earn.EarnUserAction
import kotlin.jvm.functions.Function2

/** Recomposes the overview body content with its captured arguments. */
class EarnOverviewBodyLambda13(val `$modifier`: Modifier, val `$overview`: EarnTabOverviewRO, val `$action`: EarnUserAction, val `$$dirty`: Int, val `$$dirty1`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Arguments keep the field order, and the caller's composer and Int go last. Both dirty
        // values are Int, so the compiler would accept them swapped.
        restartEarnOverviewBodyContent(`$modifier`, `$overview`, `$action`, `$$dirty`, `$$dirty1`, p1, p2);
    }
}

/*
 * Captures a modifier, a title, a value text, a PnlStatus and a dirty value, and forwards them
 * when invoked.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.core.ext.PnlStatus
import kotlin.jvm.functions.Function2

/** Recomposes the PnL item with its captured arguments. */
class EarnOverviewBodyLambda39(val `$modifier`: Modifier, val `$title`: String, val `$value`: String, val `$status`: PnlStatus, val `$$dirty`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // `$title` and `$value` are both String, so the compiler would accept them in either
        // order. Their order here must match restartPnlItem.
        restartPnlItem(`$modifier`, `$title`, `$value`, `$status`, `$$dirty`, p1, p2);
    }
}

package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/** Recomposes the title with update time using its captured arguments. */
class EarnOverviewBodyLambda35(val `$title`: String, val `$subtitle`: String, val `$updateTimestamp`: Long, val `$$dirty`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Repeated calls pass the same captured timestamp rather than reading a fresh clock value.
        restartTitleWithTimestamp(`$title`, `$subtitle`, `$updateTimestamp`, `$$dirty`, p1, p2);
    }
}

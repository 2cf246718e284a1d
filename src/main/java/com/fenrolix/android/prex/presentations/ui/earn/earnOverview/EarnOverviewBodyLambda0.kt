package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

/** Recomposes the page info list with its captured arguments. */
class EarnOverviewBodyLambda0(val `$pageInfoMap`: List<Pair<String, String>>, val `$$dirty`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Captured values are fixed at construction, so every call replays the same list and dirty
        // value.
        restartPageInfoList(`$pageInfoMap`, `$$dirty`, p1, p2);
    }
}

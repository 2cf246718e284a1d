/*
 * Holds APR banner data, a detail callback, a function from a list of nullable string pairs and an
 * Int to a nullable String, and a dirty value.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/** Recomposes the APR banners with their captured arguments. */
class EarnOverviewBodyLambda4(val `$aprBanners`: EarnTabOverviewRO.AprBanners, val `$onClickDetail`: Function0<Unit>, val `$pageInfoMap`: Function2<List<Pair<String?, String?>>, Int, String?>, val `$$dirty`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // `$pageInfoMap` is passed along without being called, so this class makes no lookup.
        // `$onClickDetail` is likewise left uncalled.
        restartAprBanners(`$aprBanners`, `$onClickDetail`, `$pageInfoMap`, `$$dirty`, p1, p2);
    }
}

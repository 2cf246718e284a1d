/*
 * Bundles an index, a selection flag, APR data, a star-projected select callback, four no-argument
 * click callbacks and a dirty value. Invoke passes all of them through in one call.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** Recomposes the currency APR item with its captured arguments. */
class EarnOverviewBodyLambda23(val `$index`: Int, val `$isSelected`: Boolean, val `$currencyApr`: EarnTabOverviewRO.CurrencyApr, val `$onSelect`: Function1<*, Unit>, val `$onClick`: Function0<Unit>, val `$onInfoClick`: Function0<Unit>, val `$onDepositClick`: Function0<Unit>, val `$onDetailClick`: Function0<Unit>, val `$$dirty`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The four Function0 callbacks share one type, so the compiler would not catch a change in
        // their order. Their order must match the parameters of restartCurrencyApr.
        restartCurrencyApr(`$index`, `$isSelected`, `$currencyApr`, `$onSelect`, `$onClick`, `$onInfoClick`, `$onDepositClick`, `$onDetailClick`, `$$dirty`, p1, p2);
    }
}

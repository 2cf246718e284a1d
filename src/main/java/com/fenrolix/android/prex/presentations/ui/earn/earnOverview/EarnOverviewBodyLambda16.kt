/*
 * Holds two callbacks and a dirty value. Invoke hands both callbacks on without calling either of
 * them itself.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** Recomposes the frequency actions with their captured callbacks. */
class EarnOverviewBodyLambda16(val `$onChangeFrequency`: Function1<*, Unit>, val `$onWithdrawClicked`: Function0<Unit>, val `$$dirty`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The Function1 is star-projected, so this class can pass it along but has no argument
        // type it could call it with.
        restartFrequencyActions(`$onChangeFrequency`, `$onWithdrawClicked`, `$$dirty`, p1, p2);
    }
}

/*
 * Captures a visibility flag, cumulative earnings data, a bottom sheet, show and dismiss callbacks
 * and a dirty value, and forwards them unchanged when invoked.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.earnV2.widget.BottomSheet
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/** Recomposes the cumulative earnings section with its captured arguments. */
class EarnOverviewBodyLambda24(val `$isVisible`: Boolean, val `$cumulativeEarnings`: EarnTabOverviewRO.CumulativeEarnings, val `$bottomSheet`: BottomSheet<*>, val `$onShowBottomSheet`: Function0<Unit>, val `$onDismissBottomSheet`: Function0<Unit>, val `$$dirty`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // onShowBottomSheet and onDismissBottomSheet have the same Function0 type, so nothing but
        // this argument order keeps the show callback from standing in for the dismiss callback.
        restartCumulativeEarnings(`$isVisible`, `$cumulativeEarnings`, `$bottomSheet`, `$onShowBottomSheet`, `$onDismissBottomSheet`, `$$dirty`, p1, p2);
    }
}

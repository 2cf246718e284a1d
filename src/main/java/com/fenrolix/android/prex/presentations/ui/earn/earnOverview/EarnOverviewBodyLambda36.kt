/*
 * Holds one estimated earning section, a selection flag, the action handler and a dirty value, and
 * replays them on invoke.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.earn.EarnUserAction
import kotlin.jvm.functions.Function2

/** Recomposes the estimated earning section with its captured arguments. */
class EarnOverviewBodyLambda36(val `$section`: EarnTabOverviewRO.EstimatedEarningSection, val `$isSelected`: Boolean, val `$action`: EarnUserAction, val `$$dirty`: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The fields are vals, so the selection is fixed at construction. A different selection
        // needs a new instance.
        restartEstimatedEarningSection(`$section`, `$isSelected`, `$action`, `$$dirty`, p1, p2);
    }
}

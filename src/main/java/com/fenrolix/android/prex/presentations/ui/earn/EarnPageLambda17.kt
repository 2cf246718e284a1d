/*
 * Captures the earn and stake overview objects, the user action and one Int. On each invoke it
 * calls earnOverviewTab again with the Composer and Int it is given.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.earn.earnOverview.EarnTabOverviewRO
import com.fenrolix.android.prex.presentations.ui.earn.stakeOverview.StakeTabOverviewRO

/** Recomposition entry that re-runs the earn overview tab with the captured state. */
internal class EarnPageLambda17(
    private val earnOverviewRO: EarnTabOverviewRO,
    private val stakeOverviewRO: StakeTabOverviewRO,
    private val earnUserAction: EarnUserAction,
    private val changed: Int,
) : Function2<Composer, Int, Any> {
    /**
     * changed feeds type and the caller's flags feed changed1. The two Ints are not
     * interchangeable.
     */
    operator override fun invoke(composer: Composer, flags: Int): Any = earnOverviewTab(
          earnOverviewRO = earnOverviewRO,
          stakeOverviewRO = stakeOverviewRO,
          earnUserAction = earnUserAction,
          type = changed,
          composer = composer,
          changed1 = flags,
      )
}

/*
 * Stores the page, earn overview and stake overview objects, the user action and an Int. invoke
 * re-runs earnStakeHeader with them using a Composer and Int supplied by the caller.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.earn.earnOverview.EarnTabOverviewRO
import com.fenrolix.android.prex.presentations.ui.earn.stakeOverview.StakeTabOverviewRO

/** Recomposition entry that re-runs the earn/stake header with the captured state. */
internal class EarnPageLambda4(
    private val earnPageRO: EarnPageRO,
    private val earnOverviewRO: EarnTabOverviewRO,
    private val stakeOverviewRO: StakeTabOverviewRO,
    private val earnUserAction: EarnUserAction,
    private val changed: Int,
) : Function2<Composer, Int, Any> {
    /**
     * changed is forwarded as type, and the caller's flags are forwarded as changed1.
     */
    operator override fun invoke(composer: Composer, flags: Int): Any = earnStakeHeader(
          earnPageRO = earnPageRO,
          earnOverviewRO = earnOverviewRO,
          stakeOverviewRO = stakeOverviewRO,
          earnUserAction = earnUserAction,
          type = changed,
          composer = composer,
          changed1 = flags,
      )
}

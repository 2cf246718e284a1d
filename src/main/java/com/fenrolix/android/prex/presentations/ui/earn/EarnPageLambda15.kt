/*
 * Holds a full argument set for earnPageBody, including the layout modifier, list scroll state,
 * selected tab, each tab's render object and user action, and three Int values. Calling invoke
 * with a Composer and an Int runs earnPageBody again with exactly those captured arguments. The
 * Composer and Int come from the caller. The instance is immutable, so every call repeats the same
 * inputs apart from those two.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.entities.earn.EarnStakeTab
import com.fenrolix.android.prex.presentations.ui.earn.challenge.ChallengeTabRO
import com.fenrolix.android.prex.presentations.ui.earn.earnOverview.EarnTabOverviewRO
import com.fenrolix.android.prex.presentations.ui.earn.stakeOverview.StakeTabOverviewRO
import com.fenrolix.android.prex.presentations.ui.earn.stakeOverview.StakeUserAction
import com.fenrolix.challenge.presentation.home.ChallengeTabUserAction

/** Recomposition entry that re-runs the earn page body with the captured state. */
internal class EarnPageLambda15(
    private val modifier: Modifier,
    private val state: LazyListState,
    private val tab: EarnStakeTab,
    private val earnOverviewRO: EarnTabOverviewRO,
    private val stakeOverviewRO: StakeTabOverviewRO,
    private val challengeRO: ChallengeTabRO,
    private val earnUserAction: EarnUserAction,
    private val shouldContinue: Boolean,
    private val forceRefreshOnResume: Boolean,
    private val earnPageRO: EarnPageRO,
    private val stakeUserAction: StakeUserAction,
    private val challengeUserAction: ChallengeTabUserAction,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : Function2<Composer, Int, Any> {
    /**
     * The captured Ints map in order: changed goes to type, changed1 to type2 and changed2 to
     * type3. The incoming flags become changed1 of earnPageBody. Swapping any of them passes the
     * wrong value to that parameter. The result of earnPageBody is returned unchanged.
     */
    operator override fun invoke(composer: Composer, flags: Int): Any = earnPageBody(
          modifier = modifier,
          state = state,
          tab = tab,
          earnOverviewRO = earnOverviewRO,
          stakeOverviewRO = stakeOverviewRO,
          challengeRO = challengeRO,
          earnUserAction = earnUserAction,
          shouldContinue = shouldContinue,
          forceRefreshOnResume = forceRefreshOnResume,
          earnPageRO = earnPageRO,
          stakeUserAction = stakeUserAction,
          challengeUserAction = challengeUserAction,
          type = changed,
          type2 = changed1,
          type3 = changed2,
          composer = composer,
          changed1 = flags,
      )
}

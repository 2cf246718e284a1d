/*
 * Captures everything earnPageTabs needs: the page object, the render objects for the earn, stake
 * and challenge tabs, and one user action per tab. It also stores a single Int. Each invoke calls
 * earnPageTabs with these fixed values plus the Composer and Int supplied by the caller.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import androidx.compose.runtime.Composer
import com.fenrolix.android.prex.presentations.ui.earn.challenge.ChallengeTabRO
import com.fenrolix.android.prex.presentations.ui.earn.earnOverview.EarnTabOverviewRO
import com.fenrolix.android.prex.presentations.ui.earn.stakeOverview.StakeTabOverviewRO
import com.fenrolix.android.prex.presentations.ui.earn.stakeOverview.StakeUserAction
import com.fenrolix.challenge.presentation.home.ChallengeTabUserAction

/** Recomposition entry that re-runs the earn page tabs with the captured state. */
internal class EarnPageLambda3(
    private val earnPageRO: EarnPageRO,
    private val earnOverviewRO: EarnTabOverviewRO,
    private val stakeOverviewRO: StakeTabOverviewRO,
    private val challengeRO: ChallengeTabRO,
    private val earnUserAction: EarnUserAction,
    private val stakeUserAction: StakeUserAction,
    private val challengeUserAction: ChallengeTabUserAction,
    private val changed: Int,
) : Function2<Composer, Int, Any> {
    /**
     * Each tab's render object and its user action are passed side by side. The stored changed
     * value goes to type, while the incoming flags go to changed1. The return value of
     * earnPageTabs is handed back as is.
     */
    operator override fun invoke(composer: Composer, flags: Int): Any = earnPageTabs(
          earnPageRO = earnPageRO,
          earnOverviewRO = earnOverviewRO,
          stakeOverviewRO = stakeOverviewRO,
          challengeRO = challengeRO,
          earnUserAction = earnUserAction,
          stakeUserAction = stakeUserAction,
          challengeUserAction = challengeUserAction,
          type = changed,
          composer = composer,
          changed1 = flags,
      )
}

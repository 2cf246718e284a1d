/*
 * Holds the challenge home arguments as a restart callback; each invoke replays them through
 * recomposeChallengeHome with the caller's composer and flags.
 */
package com.fenrolix.android.prex.presentations.ui.challenge

import androidx.compose.runtime.Composer
import com.fenrolix.challenge.presentation.home.ChallengeHomeRO
import com.fenrolix.challenge.presentation.home.ChallengeUserAction

/**
 * Restarts the composition that renders the challenge home state.
 */
class ChallengeHomeRestartLambda(
    val ro: ChallengeHomeRO,
    val challengeUserAction: ChallengeUserAction,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, recomposeFlags: Int) {
        // The captured changed mask goes first; recomposeFlags comes from the caller.
        recomposeChallengeHome(ro, challengeUserAction, changed, composer, recomposeFlags)
    }
}

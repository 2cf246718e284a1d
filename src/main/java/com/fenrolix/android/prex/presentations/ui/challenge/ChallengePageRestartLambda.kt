package com.fenrolix.android.prex.presentations.ui.challenge

import androidx.compose.runtime.Composer

/**
 * Restarts the challenge page composition for the captured view model and arguments.
 */
class ChallengePageRestartLambda(
    val viewModel: ChallengeViewModel,
    val firstText: String,
    val secondText: String,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    /**
     * Captured arguments are passed back unchanged; only the composer and restart flags come from
     * the caller.
     */
    override fun invoke(composer: Composer, recomposeFlags: Int) {
        recomposeChallengePage(viewModel, firstText, secondText, changed, defaults, composer, recomposeFlags)
    }
}

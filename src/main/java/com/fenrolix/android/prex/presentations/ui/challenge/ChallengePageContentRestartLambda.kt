/*
 * Stores the page content arguments and their changed and defaults masks as a restart callback;
 * each invoke forwards them with the caller's composer and flags to recomposeChallengePageContent.
 */
package com.fenrolix.android.prex.presentations.ui.challenge

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.challenge.presentation.home.ChallengeHomeRO
import com.fenrolix.challenge.presentation.home.ChallengeUserAction

/**
 * Restarts the composition of the scrollable challenge page content.
 */
class ChallengePageContentRestartLambda(
    val modifier: Modifier,
    val ro: ChallengeHomeRO,
    val scrollState: ScrollState,
    val challengeUserAction: ChallengeUserAction,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, recomposeFlags: Int) {
        // changed and defaults are both Int, so a swapped order would still compile.
        recomposeChallengePageContent(
            modifier,
            ro,
            scrollState,
            challengeUserAction,
            changed,
            defaults,
            composer,
            recomposeFlags,
        )
    }
}

/*
 * Forwards a user point click to ChallengeUserAction.onUserPointClick as a plain no-argument
 * callback object.
 */
package com.fenrolix.android.prex.presentations.ui.challenge

import com.fenrolix.challenge.presentation.home.ChallengeUserAction

internal class ChallengePageUserPointClick(
    val challengeUserAction: ChallengeUserAction,
) : () -> Unit {

    override fun invoke() {
        challengeUserAction.onUserPointClick()
    }
}

/*
 * Singleton ChallengeState with no fields, whose generated toString prints just its name.
 */
package com.fenrolix.android.domain.domain.challenge

data object UpdateLaunchAirdropsInProgressState : ChallengeState()

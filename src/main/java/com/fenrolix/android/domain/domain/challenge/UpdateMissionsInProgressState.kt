/*
 * Singleton ChallengeState without fields; its generated toString is just its own name.
 */
package com.fenrolix.android.domain.domain.challenge

data object UpdateMissionsInProgressState : ChallengeState()

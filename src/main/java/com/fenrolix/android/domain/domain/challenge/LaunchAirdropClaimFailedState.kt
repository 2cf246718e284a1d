/*
 * State object whose only content is a no-argument, Unit-returning callback.
 */
package com.fenrolix.android.domain.domain.challenge

data class LaunchAirdropClaimFailedState(val onClaimFailure: () -> Unit): ChallengeState()

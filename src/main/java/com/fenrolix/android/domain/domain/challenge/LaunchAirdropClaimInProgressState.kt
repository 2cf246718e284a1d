package com.fenrolix.android.domain.domain.challenge

/**
 * State object carrying a single no-argument callback and no other data.
 */
data class LaunchAirdropClaimInProgressState(val onClaimInProgress: () -> Unit): ChallengeState()

/*
 * Data-free singleton ChallengeState marking launch airdrop registration as still running.
 */
package com.fenrolix.android.domain.domain.challenge

data object LaunchAirdropRegisterInProgressState: ChallengeState()

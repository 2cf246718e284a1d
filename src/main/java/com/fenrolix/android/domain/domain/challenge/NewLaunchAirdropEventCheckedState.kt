/*
 * Data-free singleton ChallengeState signalling that the new launch airdrop event was checked.
 */
package com.fenrolix.android.domain.domain.challenge

data object NewLaunchAirdropEventCheckedState: ChallengeState()

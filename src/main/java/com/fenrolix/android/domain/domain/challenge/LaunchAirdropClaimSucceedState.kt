/*
 * State object with the same two fields as ClaimLaunchAirdropSuccessAction: airdrop data and
 * callback.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO

data class LaunchAirdropClaimSucceedState(val launchAirdrops: LaunchAirdropsVO, val onClaimSuccess: () -> Unit): ChallengeState()

/*
 * Action object carrying a LaunchAirdropsVO together with a no-argument callback.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO

data class ClaimLaunchAirdropSuccessAction(val launchAirdrops: LaunchAirdropsVO, val onClaimSuccess: () -> Unit): ChallengeAction()

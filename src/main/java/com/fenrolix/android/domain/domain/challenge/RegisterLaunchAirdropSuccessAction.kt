/*
 * Challenge action carrying the LaunchAirdropsVO from a successful launch airdrop registration.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO

data class RegisterLaunchAirdropSuccessAction(
    val launchAirdrops: LaunchAirdropsVO,
): ChallengeAction()

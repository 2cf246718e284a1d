/*
 * Fetches the launch airdrops from the challenge repository and returns them without any
 * transformation, suspending until the call completes.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.core.repository.ChallengeRepository

internal suspend fun requestLaunchAirdrops(
    challengeRepository: ChallengeRepository
): LaunchAirdropsVO =
    challengeRepository.getLaunchAirdrops()

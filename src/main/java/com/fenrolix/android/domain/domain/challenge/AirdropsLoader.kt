/*
 * Fetches launch airdrops from the repository; unlike the share loader, exceptions reach the
 * caller.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO

internal suspend fun fetchAirdrops(
    processor: ChallengeActionProcessor,
): LaunchAirdropsVO {
    return processor.challengeRepository.getLaunchAirdrops()
}

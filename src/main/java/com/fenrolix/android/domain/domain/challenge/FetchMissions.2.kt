package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.MissionsVO

/**
 * Repository exceptions are not caught here; they reach the caller.
 */
internal suspend fun ChallengeActionProcessor.fetchMissions(): MissionsVO {
    return challengeRepository.getMissions()
}

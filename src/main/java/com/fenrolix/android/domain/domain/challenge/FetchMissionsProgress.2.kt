package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.MissionsProgressVO

/**
 * Repository exceptions are not caught here; they reach the awaiting caller.
 */
internal suspend fun ChallengeActionProcessor.fetchMissionsProgress(): MissionsProgressVO {
    return challengeRepository.getMissionsProgress()
}

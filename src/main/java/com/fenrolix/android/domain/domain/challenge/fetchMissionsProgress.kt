/*
 * Loads mission progress from the challenge repository through two overloads: one checks the types
 * and tolerates failures, the other calls the repository directly.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.challenge.MissionsProgressVO

internal suspend fun ChallengeActionProcessor.fetchMissionsProgress(
    challengeTypes: List<ChallengeType>
): MissionsProgressVO {
    // This is checked against ChallengeType.Missions, the same type that gates fetchMissions. Its
    // absence or any repository failure returns MissionsProgressVO.empty.
    if (challengeTypes.contains(ChallengeType.Missions).not()) {
        return MissionsProgressVO.empty
    } else {
        return kotlin.runCatching {
            challengeRepository.getMissionsProgress()
        }.getOrElse {
            MissionsProgressVO.empty
        }
    }
}

/**
 * Repository exceptions propagate to the caller here.
 */
internal suspend fun ChallengeActionProcessor.fetchMissionsProgress(): MissionsProgressVO {
    return challengeRepository.getMissionsProgress()
}

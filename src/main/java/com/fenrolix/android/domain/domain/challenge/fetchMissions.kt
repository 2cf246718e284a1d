/*
 * Loads missions from the challenge repository through two overloads: one checks the requested
 * challenge types first, the other calls the repository directly.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.challenge.MissionsVO

internal suspend fun ChallengeActionProcessor.fetchMissions(
    challengeTypes: List<ChallengeType>
): MissionsVO {
    // When Missions is not requested, the repository is skipped. A repository failure also yields
    // the empty value.
    if (challengeTypes.contains(ChallengeType.Missions).not()) {
        return MissionsVO.empty
    } else {
        return kotlin.runCatching {
            challengeRepository.getMissions()
        }.getOrElse {
            MissionsVO.empty
        }
    }
}

/**
 * Unlike the filtered overload, repository exceptions propagate to the caller.
 */
internal suspend fun ChallengeActionProcessor.fetchMissions(): MissionsVO {
    return challengeRepository.getMissions()
}

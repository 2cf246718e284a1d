/*
 * Fetches airdrop share data, turning any thrown exception or a null repository result into the
 * empty value.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropShareVO

internal suspend fun fetchAirdropShare(
    processor: ChallengeActionProcessor,
): LaunchAirdropShareVO {
    return runCatching {
        processor.challengeRepository.getLaunchAirdropShare()
    }.getOrDefault(LaunchAirdropShareVO.empty) ?: LaunchAirdropShareVO.empty
}

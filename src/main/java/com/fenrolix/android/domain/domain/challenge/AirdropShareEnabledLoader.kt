/*
 * Reads the airdrop share banner flag from remote config, without catching failures.
 */
package com.fenrolix.android.domain.domain.challenge

internal suspend fun fetchAirdropShareEnabled(
    processor: ChallengeActionProcessor,
): Boolean {
    return processor.remoteConfigRepository.launchAirdropShareBannerEnable()
}

/*
 * Loads the launch airdrop share data, and returns LaunchAirdropShareVO.empty whenever the
 * repository call throws.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.challenge.LaunchAirdropShareVO

suspend fun AssetActionProcessor.launchAirdropShare(): LaunchAirdropShareVO {
    return runCatching { challengeRepository.getLaunchAirdropShare() }
        .getOrDefault(LaunchAirdropShareVO.empty)
}

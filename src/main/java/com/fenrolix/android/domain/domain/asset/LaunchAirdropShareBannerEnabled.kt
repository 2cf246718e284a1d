/*
 * Reads the launch airdrop share banner flag from the remote config repository.
 */
package com.fenrolix.android.domain.domain.asset

suspend fun AssetActionProcessor.launchAirdropShareBannerEnabled(): Boolean {
    return remoteConfigRepository.launchAirdropShareBannerEnable()
}

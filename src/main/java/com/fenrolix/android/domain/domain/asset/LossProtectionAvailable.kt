/*
 * Reads the LossProtectionAvailable key as a Boolean from the second remote config repository.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey

suspend fun AssetActionProcessor.lossProtectionAvailable(): Boolean {
    return remoteConfigRepositoryV2.get(RemoteConfigKey.LossProtectionAvailable)
}

/*
 * Reads the SpotEnable value through remoteConfigRepositoryV2 and returns whatever get yields.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey

internal suspend fun spotEnableDeferred(processor: AssetActionProcessor) = processor.remoteConfigRepositoryV2.get(RemoteConfigKey.SpotEnable)

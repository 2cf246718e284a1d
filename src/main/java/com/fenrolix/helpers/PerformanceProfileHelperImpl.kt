/*
 * Reads the LowEndDeviceFeatured remote config value once, at construction, and exposes it as a
 * boolean flag. The raw string is logged when the helper is built and again on each
 * logLowEndDeviceFeatured call.
 */
package com.fenrolix.helpers

import com.fenrolix.core.Logger
import com.fenrolix.core.helpers.PerformanceProfileHelper
import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import javax.inject.Inject

/**
 * Implementation of PerformanceProfileHelper that receives the remote config repository as a dependency.
 */
class PerformanceProfileHelperImpl @Inject constructor(
    remoteConfigRepository: RemoteConfigRepositoryV2,
) : PerformanceProfileHelper {
    
    /**
     * This is read once here, so later remote config changes do not reach this instance.
     */
    private var lowEndDeviceFeatured: String = remoteConfigRepository.get(RemoteConfigKey.LowEndDeviceFeatured)
    
    init {
        Logger.i(
            "PerformanceProfile",
            "Low end device featured: $lowEndDeviceFeatured",
            params = mapOf("lowEndFeatured" to lowEndDeviceFeatured),
        )
    }
    
    override fun isLowEndDeviceFeatured(): Boolean {
        // Only the exact string ELIGIBLE_APPLIED gives true. Any other value, including a
        // different case, gives false.
        return lowEndDeviceFeatured == "ELIGIBLE_APPLIED"
    }
    
    override fun logLowEndDeviceFeatured() {
        Logger.i(
            "PerformanceProfile",
            "Low end device featured: $lowEndDeviceFeatured",
            params = mapOf("lowEndFeatured" to lowEndDeviceFeatured),
        )
    }
}

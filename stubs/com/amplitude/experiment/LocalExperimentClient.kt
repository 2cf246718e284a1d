// Stand-in for the Amplitude Experiment Android SDK's client: keeps assignments in memory; with no server a fetch assigns nothing.
package com.amplitude.experiment

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

internal class LocalExperimentClient(private val config: ExperimentConfig) : ExperimentClient {
    private val variants: MutableMap<String, Variant> = linkedMapOf()
    private var user: ExperimentUser? = null

    @Synchronized
    override fun fetch(user: ExperimentUser?): Future<ExperimentClient> {
        if (this.user?.userId != user?.userId) {
            variants.clear()
        }
        this.user = user
        return CompletableFuture.completedFuture(this)
    }

    @Synchronized
    override fun variant(key: String): Variant {
        val variant = variants[key] ?: Variant(key = key)
        // An assigned variant is reported as seen, as automatic exposure tracking does.
        if (config.automaticExposureTracking && variant.value != null) {
            val exposure = Exposure(flagKey = key, variant = variant.value, experimentKey = variant.expKey)
            config.exposureTrackingProviders.forEach { it.track(exposure) }
        }
        return variant
    }

    @Synchronized
    override fun all(): Map<String, Variant> = variants.toMap()

    @Synchronized
    override fun clear() {
        variants.clear()
    }
}

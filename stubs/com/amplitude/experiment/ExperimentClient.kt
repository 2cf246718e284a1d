// Stand-in for the experiment SDK's client (com.amplitude:experiment-android-client is not served): no flag server; variants are those stored with the client.
package com.amplitude.experiment

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

interface ExperimentClient {
    fun fetch(user: ExperimentUser?): Future<ExperimentClient>
    fun variant(key: String): Variant
    fun all(): Map<String, Variant>
    fun clear()
}

internal class LocalExperimentClient(
    private val apiKey: String,
    private val config: ExperimentConfig,
) : ExperimentClient {
    private val variants = mutableMapOf<String, Variant>()
    private var user: ExperimentUser? = null

    /**
     * With no flag server to ask, fetching keeps the stored variants and completes at once.
     */
    override fun fetch(user: ExperimentUser?): Future<ExperimentClient> {
        this.user = user
        return CompletableFuture.completedFuture(this)
    }

    /**
     * An unknown key gives an empty variant. A known one is reported to the exposure providers
     * when automatic exposure tracking is on.
     */
    override fun variant(key: String): Variant {
        val variant = synchronized(variants) { variants[key] } ?: return Variant()
        if (config.automaticExposureTracking) {
            val exposure = Exposure(flagKey = key, variant = variant.value, experimentKey = variant.expKey)
            config.exposureTrackingProviders.forEach { it.track(exposure) }
        }
        return variant
    }

    override fun all(): Map<String, Variant> = synchronized(variants) { variants.toMap() }

    override fun clear() {
        synchronized(variants) { variants.clear() }
    }
}

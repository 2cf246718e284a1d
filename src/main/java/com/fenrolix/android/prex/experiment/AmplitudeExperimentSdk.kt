/*
 * Wraps the Amplitude Experiment client and mirrors its variants into a StateFlow keyed by
 * experiment key name. initialize must run first; identify builds the user, fetch loads that
 * user's variants, and variant or variantFlow read them. Each read maps the client's variant onto
 * one of the key's declared variants by value.
 */
package com.fenrolix.android.prex.experiment

import android.app.Application
import android.content.Context
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.ExperimentConfig
import com.amplitude.experiment.ExperimentUser
import com.amplitude.experiment.ExposureTrackingProvider
import com.amplitude.experiment.Variant
import com.fenrolix.core.experiment.ExperimentKey
import com.fenrolix.core.experiment.ExperimentSdk
import com.fenrolix.core.experiment.ExperimentVariant
import com.fenrolix.util.PrexLog
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull

class AmplitudeExperimentSdk(
    @ApplicationContext private val applicationContext: Context,
    private val exposureTrackingProviders: List<ExposureTrackingProvider>,
) : ExperimentSdk {
    /**
     * Set only by initialize. Before that, resetIdentify throws, while fetch and variant catch the
     * access error and log it.
     */
    private lateinit var experiment: ExperimentClient

    private var user: ExperimentUser? = null

    /**
     * Replaced with a new map on every change, so the StateFlow sees a new value to emit.
     */
    private val variants: MutableStateFlow<Map<String, Variant>> = MutableStateFlow(emptyMap())

    override fun initialize(apiKey: String) {
        val config =
            ExperimentConfig.builder().automaticExposureTracking(true).apply {
                exposureTrackingProviders.forEach { provider ->
                    exposureTrackingProvider(provider)
                }
            }.build()

        // The cast throws ClassCastException unless the injected context is an Application
        // instance.
        experiment = Experiment.initialize(applicationContext as Application, apiKey, config)
    }

    override fun identify(
        userId: String,
        properties: Map<String, Any?>,
    ) {
        user =
            ExperimentUser.builder().userId(userId.padStart(5, '0'))
                .apply {
                    properties.forEach { (key, value) ->
                        userProperty(key, value)
                    }
                }.build()
    }

    override fun resetIdentify() {
        user = null
        experiment.clear()
        variants.value = emptyMap()
    }

    override fun fetch() {
        try {
            // get() blocks the calling thread. On failure, the previously loaded variants are
            // kept.
            experiment.fetch(user).get()
            variants.value = experiment.all()
            PrexLog.d("AmplitudeExperimentSdk", "Success: ${variants.value}", methodName = "fetch")
        } catch (e: Exception) {
            PrexLog.w("AmplitudeExperimentSdk", "Failed: ${e.message}", methodName = "fetch")
        }
    }

    override fun variant(experimentKey: ExperimentKey): ExperimentVariant? {
        try {
            val variant = experiment.variant(experimentKey.name)

            // The variant is cached under experimentKey.name.
            // variantFlow looks entries up by experimentKey.name.
            variants.value =
                variants.value.toMutableMap()
                    .apply { put(experimentKey.name, variant) }

            // Null when the variant's value matches none of the key's availableVariants.
            return variant.toExperimentVariant(experimentKey)
        } catch (e: Exception) {
            PrexLog.w("AmplitudeExperimentSdk", "Failed: ${e.message}", methodName = "variant")
            return null
        }
    }

    /**
     * StateFlow skips maps equal to the current one, so re-reading an unchanged variant emits
     * nothing new.
     */
    override fun variantFlow(experimentKey: ExperimentKey): Flow<ExperimentVariant> =
        variants.mapNotNull { variants ->
            variants[experimentKey.name]
        }.mapNotNull { variant ->
            variant.toExperimentVariant(experimentKey)
        }

    private fun Variant.toExperimentVariant(experimentKey: ExperimentKey) = experimentKey.availableVariants.firstOrNull { it.value == this.value }
}

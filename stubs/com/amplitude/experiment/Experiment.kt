// Stand-in for the experiment SDK's entry point (com.amplitude:experiment-android-client is not served).
package com.amplitude.experiment

import android.app.Application

object Experiment {
    private val instances = mutableMapOf<String, ExperimentClient>()

    /**
     * One client per api key; a second call with the same key returns the first client.
     */
    @JvmStatic
    fun initialize(application: Application, apiKey: String, config: ExperimentConfig): ExperimentClient =
        synchronized(instances) {
            instances.getOrPut(apiKey) { LocalExperimentClient(apiKey, config) }
        }
}

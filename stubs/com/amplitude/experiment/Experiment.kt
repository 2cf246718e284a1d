// Stand-in for the Amplitude Experiment Android SDK (com.amplitude:experiment-android-client), not served: a local client with no server.
package com.amplitude.experiment

import android.app.Application

object Experiment {
    fun initialize(application: Application, apiKey: String, config: ExperimentConfig): ExperimentClient =
        LocalExperimentClient(config)
}

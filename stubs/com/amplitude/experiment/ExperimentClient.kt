// Stand-in for the Amplitude Experiment Android SDK's client interface (local, no server).
package com.amplitude.experiment

import java.util.concurrent.Future

interface ExperimentClient {
    fun fetch(user: ExperimentUser?): Future<ExperimentClient>
    fun variant(key: String): Variant
    fun all(): Map<String, Variant>
    fun clear()
}

// Stand-in for the experiment SDK's configuration (com.amplitude:experiment-android-client is not served).
package com.amplitude.experiment

class ExperimentConfig(
    val automaticExposureTracking: Boolean = true,
    val exposureTrackingProviders: List<ExposureTrackingProvider> = emptyList(),
) {
    class Builder {
        private var automaticExposureTracking = true
        private val exposureTrackingProviders = mutableListOf<ExposureTrackingProvider>()

        fun automaticExposureTracking(automaticExposureTracking: Boolean): Builder =
            apply { this.automaticExposureTracking = automaticExposureTracking }

        fun exposureTrackingProvider(provider: ExposureTrackingProvider): Builder =
            apply { exposureTrackingProviders.add(provider) }

        fun build(): ExperimentConfig = ExperimentConfig(automaticExposureTracking, exposureTrackingProviders.toList())
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

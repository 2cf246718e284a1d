// Stand-in for the Amplitude Experiment Android SDK's client configuration.
package com.amplitude.experiment

class ExperimentConfig private constructor(
    val automaticExposureTracking: Boolean,
    val exposureTrackingProviders: List<ExposureTrackingProvider>,
) {
    class Builder {
        private var automaticExposureTracking = true
        private val exposureTrackingProviders = mutableListOf<ExposureTrackingProvider>()

        fun automaticExposureTracking(automaticExposureTracking: Boolean) = apply {
            this.automaticExposureTracking = automaticExposureTracking
        }

        /**
         * Each call adds a provider here, whereas the SDK's builder keeps only the last one set.
         */
        fun exposureTrackingProvider(exposureTrackingProvider: ExposureTrackingProvider) = apply {
            exposureTrackingProviders.add(exposureTrackingProvider)
        }

        fun build() = ExperimentConfig(automaticExposureTracking, exposureTrackingProviders.toList())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

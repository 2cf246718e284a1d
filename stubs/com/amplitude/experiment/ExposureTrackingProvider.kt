// Stand-in for the Amplitude Experiment Android SDK's exposure tracking hook.
package com.amplitude.experiment

interface ExposureTrackingProvider {
    fun track(exposure: Exposure)
}

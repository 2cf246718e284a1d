// Stand-in for the experiment SDK's exposure hook (com.amplitude:experiment-android-client is not served).
package com.amplitude.experiment

interface ExposureTrackingProvider {
    fun track(exposure: Exposure)
}

// Stand-in for the experiment SDK's exposure event (com.amplitude:experiment-android-client is not served).
package com.amplitude.experiment

data class Exposure(
    val flagKey: String,
    val variant: String?,
    val experimentKey: String? = null,
)

// Stand-in for the Amplitude Experiment Android SDK's exposure record.
package com.amplitude.experiment

data class Exposure(
    val flagKey: String,
    val variant: String?,
    val experimentKey: String? = null,
)

// Stand-in for the Amplitude Experiment Android SDK's variant.
package com.amplitude.experiment

data class Variant(
    val value: String? = null,
    val expKey: String? = null,
    val key: String? = null,
)

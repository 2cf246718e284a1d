// Stand-in for the experiment SDK's variant (com.amplitude:experiment-android-client is not served).
package com.amplitude.experiment

data class Variant(
    val value: String? = null,
    val key: String? = null,
    val expKey: String? = null,
)

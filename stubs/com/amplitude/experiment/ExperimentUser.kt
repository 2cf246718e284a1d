// Stand-in for the Amplitude Experiment Android SDK's user.
package com.amplitude.experiment

class ExperimentUser private constructor(
    val userId: String?,
    val userProperties: Map<String, Any?>,
) {
    class Builder {
        private var userId: String? = null
        private val userProperties = linkedMapOf<String, Any?>()

        fun userId(userId: String?) = apply { this.userId = userId }

        fun userProperty(property: String, value: Any?) = apply { userProperties[property] = value }

        fun build() = ExperimentUser(userId, userProperties.toMap())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

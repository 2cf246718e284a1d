// Stand-in for the experiment SDK's user (com.amplitude:experiment-android-client is not served).
package com.amplitude.experiment

data class ExperimentUser(
    val userId: String? = null,
    val userProperties: Map<String, Any?> = emptyMap(),
) {
    class Builder {
        private var userId: String? = null
        private val userProperties = mutableMapOf<String, Any?>()

        fun userId(userId: String?): Builder = apply { this.userId = userId }

        fun userProperty(key: String, value: Any?): Builder = apply { userProperties[key] = value }

        fun build(): ExperimentUser = ExperimentUser(userId, userProperties.toMap())
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

// Stand-in for the identity-verification SDK's remote data and outcome models (the SDK is not served).
package com.ixrevan.sns.internal.features.data.model.common

data class RemoteData(val id: String? = null, val fields: Map<String, Any?> = emptyMap())

data class Outcome(val isAction: Boolean, val levelChanged: Boolean = false)

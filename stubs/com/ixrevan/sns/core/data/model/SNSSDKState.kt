// Stand-in for the KYC SDK's verification states (the SDK core, com.ixrevan.sns.core, is not in the tree nor served).
package com.ixrevan.sns.core.data.model

sealed class SNSSDKState {
    object Initial : SNSSDKState()
    object Ready : SNSSDKState()
    object Incomplete : SNSSDKState()
    object Pending : SNSSDKState()
    object TemporarilyDeclined : SNSSDKState()
    object FinallyRejected : SNSSDKState()
    object Approved : SNSSDKState()
    object ActionCompleted : SNSSDKState()

    override fun toString(): String = this::class.simpleName ?: "SNSSDKState"
}

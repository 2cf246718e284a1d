// Stand-in for the KYC SDK's completion result (the SDK core, com.ixrevan.sns.core, is not in the tree nor served).
package com.ixrevan.sns.core.data.model

sealed class SNSCompletionResult {
    object SuccessTermination : SNSCompletionResult()

    class AbnormalTermination(val exception: Exception? = null) : SNSCompletionResult()
}

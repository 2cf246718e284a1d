// Stand-in for the identity-verification SDK's completion result (the SDK is not served).
package com.ixrevan.sns.core.data.model

sealed class SNSCompletionResult {
    class SuccessTermination : SNSCompletionResult()
    class AbnormalTermination(val exception: Throwable? = null) : SNSCompletionResult()
}

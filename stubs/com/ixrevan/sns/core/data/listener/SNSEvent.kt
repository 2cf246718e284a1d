// Stand-in for the identity-verification SDK's analytics events (the SDK is not served).
package com.ixrevan.sns.core.data.listener

sealed class SNSEvent(val eventType: String, val payload: Map<String, Any?>) {
    class SNSEventStepInitiated(payload: Map<String, Any?>) : SNSEvent("StepInitiated", payload)
    class SNSEventStepCompleted(payload: Map<String, Any?>) : SNSEvent("StepCompleted", payload)

    override fun toString(): String = "$eventType $payload"
}

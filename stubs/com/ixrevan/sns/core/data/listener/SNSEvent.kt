// Stand-in for the KYC SDK's analytics events (the SDK core, com.ixrevan.sns.core, is not in the tree nor served).
package com.ixrevan.sns.core.data.listener

sealed class SNSEvent(val eventType: String, val payload: Map<String, Any>) {
    class SNSEventStepInitiated(val idDocSetType: String) :
        SNSEvent("stepInitiated", mapOf("idDocSetType" to idDocSetType))

    class SNSEventStepCompleted(val idDocSetType: String, val isCancelled: Boolean) :
        SNSEvent("stepCompleted", mapOf("idDocSetType" to idDocSetType, "isCancelled" to isCancelled))

    override fun toString(): String = "${this::class.simpleName}(eventType=$eventType, payload=$payload)"
}

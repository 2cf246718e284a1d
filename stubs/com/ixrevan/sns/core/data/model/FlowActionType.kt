// Stand-in for the identity-verification SDK's flow action type (the SDK is not served).
package com.ixrevan.sns.core.data.model

data class FlowActionType(val value: String) {
    companion object {
        /**
         * Every string names a type; the same string gives an equal value.
         */
        fun get(value: String): FlowActionType = FlowActionType(value)
    }
}

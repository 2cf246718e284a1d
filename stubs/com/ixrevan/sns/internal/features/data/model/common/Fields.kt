// Stand-in for the identity-verification SDK's selection option model (the SDK is not served).
package com.ixrevan.sns.internal.features.data.model.common

class Fields {
    class Select {
        class Options {
            data class SelectionItem(val value: String, val text: String)
        }
    }
}

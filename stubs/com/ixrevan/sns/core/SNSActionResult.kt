// Stand-in for the identity-verification SDK's action result (the SDK is not served).
package com.ixrevan.sns.core

sealed class SNSActionResult {
    object Continue : SNSActionResult()
}

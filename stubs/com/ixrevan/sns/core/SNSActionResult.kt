// Stand-in for the KYC SDK's action result (the SDK core, com.ixrevan.sns.core, is not in the tree nor served).
package com.ixrevan.sns.core

sealed class SNSActionResult {
    object Continue : SNSActionResult()
}

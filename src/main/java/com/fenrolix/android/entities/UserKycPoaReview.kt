/*
 * Holds a nullable status string and reason inside a nested Get.
 */
package com.fenrolix.android.entities

class UserKycPoaReview {
    class Get {
        data class OutputDto(
            val poaStatus: String?,
            val publicReason: String?
        )
    }
}

/*
 * Response shape for a photo ID review: a verification status and public reason, both nullable.
 */
package com.fenrolix.android.entities

class UserKycPhotoIdReview {

    class Get {
        data class OutputDto(
            val aqxVerificationStatus: String?,
            val publicReason: String?,
        )
    }
}

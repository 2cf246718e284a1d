/*
 * Response shape carrying a single flag for whether photo ID is blocked.
 */
package com.fenrolix.android.entities

class UserKycPhotoIdBlocked {

    class Get {
        data class OutputDto(
            val blocked: Boolean,
        )
    }
}

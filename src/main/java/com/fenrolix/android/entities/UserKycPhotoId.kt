/*
 * Data shapes for a photo ID flow: Get returns a nullable name, Post sends a name and receives an
 * id, transaction reference and redirect URL, and Put reports a transaction's status with an
 * optional error code.
 */
package com.fenrolix.android.entities

class UserKycPhotoId {

    class Get {
        data class OutputDto(
            val name: String?,
        )
    }

    class Post {
        data class InputDto(val name: String)

        data class OutputDto(
            val id: String,
            val transactionReference: String,
            val redirectUrl: String
        )
    }

    class Put {
        data class InputDto(
            val id: String,
            val transactionReference: String,
            val transactionStatus: String,
            val errorCode: Int?
        )
    }
}

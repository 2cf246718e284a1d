/*
 * Data shapes for reading a stored phone number and country code, and for submitting a new pair.
 */
package com.fenrolix.android.entities

class UserKycPhone {

    class Get {
        /**
         * Both fields are nullable, so either can come back as null.
         */
        data class OutputDto(
            val phoneNumber: String?,
            val countryCode: String?,
        )
    }

    class Post {
        data class InputDto(
            val phoneNumber: String,
            val countryCode: String,
        )
        /**
         * remainingCnt is nullable, so a response may omit it.
         */
        data class OutputDto(
            val id: String,
            val remainingCnt: Int?,
        )
    }
}

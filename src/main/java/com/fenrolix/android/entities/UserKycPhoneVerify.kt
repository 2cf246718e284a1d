/*
 * Request shape for phone verification, combining an id and token with the phone number and
 * country code.
 */
package com.fenrolix.android.entities

class UserKycPhoneVerify {
    class Post {
        data class InputDto(
            val id: String,
            val phoneNumber: String,
            val countryCode: String,
            val token: String,
        )
    }
}

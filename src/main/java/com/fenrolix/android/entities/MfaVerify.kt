/*
 * Holds the request and response data classes for a POST call. Every request field is nullable, so
 * a caller can send any subset, while both response fields are required Strings.
 */
package com.fenrolix.android.entities

class MfaVerify {
    class Post {
        data class InputDto(
            val mfaSessionToken: String?,
            val smsToken: String?,
            val emailToken: String?,
            val totpToken: String?,
            val overrideSession: Boolean?,
            val email: String?,
            val resetHash: String?,
            val mfaScope: String?,
            val authToken: String?,
        )

        data class OutputDto(
            val mfaSessionToken: String,
            val mfaSessionExpiresAt: String,
        )
    }
}

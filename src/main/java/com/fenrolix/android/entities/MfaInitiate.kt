/*
 * Holds the request and response bodies for an MFA initiation post as nested data classes.
 */
package com.fenrolix.android.entities

class MfaInitiate {
    class Post {
        data class InputDto(
            val passkeyAvailable: Boolean?,
            val mfaScope: String?,
            val authToken: String? = null
        )

        /**
         * All fields are nullable, so an absent factor flag or session token must be handled by
         * the caller.
         */
        data class OutputDto(
            val requirePasskey: Boolean?,
            val requireTotp: Boolean?,
            val requireSms: Boolean?,
            val requireEmail: Boolean?,
            val mfaSessionToken: String?,
            val mfaSessionExpiresAt: String?,
            ) {

        }
    }
}

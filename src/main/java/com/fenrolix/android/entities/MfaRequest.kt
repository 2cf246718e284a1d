/*
 * Holds the request and response bodies for an MFA channel post, with an optional Context nested
 * in the input.
 */
package com.fenrolix.android.entities

class MfaRequest {
    class Post {
        data class InputDto(
            val channel: String,
            val mfaSessionToken: String?,
            val resetChannel: Boolean,
            val overrideSession: Boolean?,
            val email: String?,
            val resetHash: String?,
            val context: Context?,
            val mfaScope: String?,
            val  authToken: String?,
        )

        /**
         * Both fields have defaults, so Context() gives no withdrawal id and accountClosure false.
         */
        data class Context(
            val withdrawalRequestId: String? = null,
            val accountClosure: Boolean? = false
        )

        /**
         * Unlike the input, every output field is non-null.
         */
        data class OutputDto(
            val mfaSessionToken: String,
            val mfaSessionExpiresAt: String,
            val channelTokenExpiresAt: String,
            val channelTokenLength: Int
        )
    }
}

/*
 * Holds the inputs for an MFA request and maps them to the MfaRequest.Post input type; only
 * channel is required, and every other field defaults to null, or false for resetChannel.
 */
package com.fenrolix.auth.mfa.data

import com.fenrolix.android.entities.MfaRequest

data class MfaRequestDto(
    val channel: String,
    val mfaSessionToken: String? = null,
    val resetChannel: Boolean = false,
    val overrideSession: Boolean? = null,
    val email: String? = null,
    val resetHash: String? = null,
    val context: MfaRequest.Post.Context? = null,
    val mfaScope: String? = null,
    val authToken: String? = null,
) {
    /**
     * Values are passed by position, so their order must match the InputDto constructor; most are
     * nullable Strings, so a swap would still compile.
     */
    fun toDto(): MfaRequest.Post.InputDto {
        return MfaRequest.Post.InputDto(
            channel,
            mfaSessionToken,
            resetChannel,
            overrideSession,
            email,
            resetHash,
            context,
            mfaScope,
            authToken,
        )
    }
}

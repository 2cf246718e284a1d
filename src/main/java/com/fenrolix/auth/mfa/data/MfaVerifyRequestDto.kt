/*
 * Holds the inputs for an MFA verify request, all optional and defaulting to null, and maps them
 * to the MfaVerify.Post input type.
 */
package com.fenrolix.auth.mfa.data

import com.fenrolix.android.entities.MfaVerify

data class MfaVerifyRequestDto(
    val mfaSessionToken: String? = null,
    val smsToken: String? = null,
    val emailToken: String? = null,
    val totpToken: String? = null,
    val overrideSession: Boolean? = null,
    val email: String? = null,
    val resetHash: String? = null,
    val mfaScope: String? = null,
    val authToken: String? = null,
) {
    /**
     * Values go by position, so swapping two String fields here or in InputDto would still compile
     * but send each token in the other's place.
     */
    fun toDto(): MfaVerify.Post.InputDto {
        return MfaVerify.Post.InputDto(
            mfaSessionToken,
            smsToken,
            emailToken,
            totpToken,
            overrideSession,
            email,
            resetHash,
            mfaScope,
            authToken,
        )
    }
}

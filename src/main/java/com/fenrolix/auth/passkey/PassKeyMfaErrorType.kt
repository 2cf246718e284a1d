package com.fenrolix.auth.passkey

import com.fenrolix.android.entities.common.error.PrexErrorType

/**
 * Error types specific to PassKey MFA flow.
 */
internal enum class PassKeyMfaErrorType(override val error: String): PrexErrorType {

    /**
     * No available MFA channels for the user.
     * Maps to: api.mfa.noAvailableChannels
     */
    NO_AVAILABLE_CHANNELS("api.mfa.noAvailableChannels"),

    /**
     * Facial verification is required before MFA can proceed.
     * Maps to: api.mfa.facialVerificationRequired
     */
    FACIAL_VERIFICATION_REQUIRED("api.mfa.facialVerificationRequired"),

    /**
     * PassKey verification failed.
     * Maps to: api.user.passkey.verificationError
     */
    VERIFICATION_ERROR("api.user.passkey.verificationError")
}

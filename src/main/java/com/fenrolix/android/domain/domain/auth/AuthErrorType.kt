/*
 * Lists authentication error types, each carrying the API error key string that it exposes through
 * PrexErrorType. The entries cover sign-up, parameter, captcha, login, passkey and KYC failures.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.PrexErrorType

enum class AuthErrorType(override val error: String) : PrexErrorType {

    EMAIL_ALREADY_TAKEN("api.user.create.alreadyTaken"),
    INVALID_REFERRAL_CODE("api.user.create.invalidReferralCode"),

    INVALID_PARAMETER("api.invalidParameter"),

    RECAPTCHA_RESPONSE_TOKEN_REQUIRED("api.recaptchaResponseTokenRequired"),
    CAPTCHA_RESPONSE_REQUIRED("api.captchaResponseRequired"),

    /**
     * Carries the generic unauthorized key rather than one specific to SSO.
     */
    GOOGLE_SSO_UNAUTHORIZED("api.unauthorized"),

    EMAIL_NOT_VERIFIED("api.user.auth.emailNotVerified"),
    AUTH_BLOCKED("api.authBlocked"),
    LIMIT_EXCEED("api.authFailureLimitExceed"),


    PASSKEY_VERIFICATION_ERROR("api.user.passkey.verificationError"),
    PASSKEY_MAX_COUNT_EXCEEDED("api.user.passkey.credentialMaxCountExceeded"),

    KYC_CLIENT_STATUS_CLOSED("api.user.kycClientStatusClosed")
}

package com.fenrolix.android.domain.domain.mfa

/**
 * SMS OTP verified.
 */
data class SmsVerifiedState(
    val mfaSessionToken: String
) : MfaState()

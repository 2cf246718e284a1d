package com.fenrolix.android.domain.domain.mfa

/**
 * TOTP OTP verification failed.
 */
data class TOTPVerifyFailedState(val errorMsg: String? = null,) : MfaState()

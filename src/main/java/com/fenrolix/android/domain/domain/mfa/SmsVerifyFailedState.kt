package com.fenrolix.android.domain.domain.mfa

/**
 * SMS OTP verification failed.
 */
data class SmsVerifyFailedState(val errorMsg: String? = null,) : MfaState()

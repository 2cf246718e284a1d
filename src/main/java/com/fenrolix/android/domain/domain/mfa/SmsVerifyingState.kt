package com.fenrolix.android.domain.domain.mfa

/**
 * SMS OTP verification in progress.
 */
object SmsVerifyingState : MfaState()

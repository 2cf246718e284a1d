package com.fenrolix.android.domain.domain.mfa

/**
 * TOTP OTP verification in progress.
 */
object TOTPVerifyingState : MfaState()

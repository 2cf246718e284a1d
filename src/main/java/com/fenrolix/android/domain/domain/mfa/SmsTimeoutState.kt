package com.fenrolix.android.domain.domain.mfa

/**
 * SMS validation timeout.
 */
object SmsTimeoutState : MfaState()

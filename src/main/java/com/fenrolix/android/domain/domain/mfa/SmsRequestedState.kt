/*
 * State holding the MFA session token taken from SmsSendSuccessAction.
 */
package com.fenrolix.android.domain.domain.mfa

data class SmsRequestedState(val mfaSessionToken: String) : MfaState()

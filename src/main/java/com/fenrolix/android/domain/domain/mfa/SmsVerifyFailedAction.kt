/*
 * MfaAction with an optional error message that defaults to null when omitted.
 */
package com.fenrolix.android.domain.domain.mfa

data class SmsVerifyFailedAction(val errorMsg: String? = null,) : MfaAction()

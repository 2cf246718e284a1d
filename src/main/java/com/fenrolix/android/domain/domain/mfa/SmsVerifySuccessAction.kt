/*
 * MfaAction carrying an mfaSessionToken; two instances are equal when their tokens match.
 */
package com.fenrolix.android.domain.domain.mfa

data class SmsVerifySuccessAction(val mfaSessionToken: String) : MfaAction()

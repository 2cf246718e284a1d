/*
 * MfaAction that carries an mfaSessionToken string; equality compares that token.
 */
package com.fenrolix.android.domain.domain.mfa

data class SmsSendSuccessAction(val mfaSessionToken: String) : MfaAction()

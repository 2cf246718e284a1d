/*
 * A TfaAction carrying one mfaSessionToken, the same shape as SmsSendSuccessAction.
 */
package com.fenrolix.android.domain.domain.tfa

data class SmsVerifySuccessAction(
    val mfaSessionToken: String,
) : TfaAction()

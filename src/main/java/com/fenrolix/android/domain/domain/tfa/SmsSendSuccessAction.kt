/*
 * A TfaAction carrying one mfaSessionToken string, compared by value as a data class.
 */
package com.fenrolix.android.domain.domain.tfa

data class SmsSendSuccessAction(
    val mfaSessionToken: String,
) : TfaAction()

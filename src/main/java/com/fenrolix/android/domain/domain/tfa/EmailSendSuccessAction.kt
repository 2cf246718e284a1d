/*
 * A TfaAction carrying a single session token string, compared by value.
 */
package com.fenrolix.android.domain.domain.tfa

data class EmailSendSuccessAction(
    val mfaSessionToken: String,
) : TfaAction()

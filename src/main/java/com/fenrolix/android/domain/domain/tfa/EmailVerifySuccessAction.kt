/*
 * A TfaAction holding one session token string, with value-based equality.
 */
package com.fenrolix.android.domain.domain.tfa

data class EmailVerifySuccessAction(
    val mfaSessionToken: String,
) : TfaAction()

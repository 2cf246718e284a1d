/*
 * Success action carrying a non-null mfaSessionToken string.
 */
package com.fenrolix.android.domain.domain.tfa

data class TOTPVerifySuccessAction(
    val mfaSessionToken: String,
) : TfaAction()

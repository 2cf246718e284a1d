/*
 * Action carrying the entered code and a nullable TOTP error message.
 */
package com.fenrolix.android.domain.domain.tfa

data class TOTPEnteredAction(
    val code: String,
    val totpErrorMsg: String?,
) : TfaAction()

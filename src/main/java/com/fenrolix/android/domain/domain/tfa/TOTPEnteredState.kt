/*
 * TfaState holding the entered code and a nullable error message; equality compares both fields.
 */
package com.fenrolix.android.domain.domain.tfa

data class TOTPEnteredState(
    val code: String,
    val totpErrorMsg: String?,
) : TfaState()

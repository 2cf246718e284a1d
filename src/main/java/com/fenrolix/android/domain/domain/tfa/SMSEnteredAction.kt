/*
 * A TfaAction carrying an entered code plus an error message that may be null.
 */
package com.fenrolix.android.domain.domain.tfa

data class SMSEnteredAction(
    val code: String,
    val smsErrorMsg: String?,
) : TfaAction()

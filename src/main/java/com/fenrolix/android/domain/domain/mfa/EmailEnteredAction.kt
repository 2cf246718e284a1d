/*
 * Defines an MfaAction carrying an entered code and an optional, nullable email error message.
 */
package com.fenrolix.android.domain.domain.mfa

data class EmailEnteredAction(
    val code: String,
    val emailErrorMsg: String?,
) : MfaAction()

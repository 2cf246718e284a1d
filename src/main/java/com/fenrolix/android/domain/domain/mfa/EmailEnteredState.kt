/*
 * Defines an MfaState holding an entered code and a nullable email error message.
 */
package com.fenrolix.android.domain.domain.mfa

data class EmailEnteredState(
    val code: String,
    val emailErrorMsg: String?,
) : MfaState()

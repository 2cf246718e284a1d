/*
 * A TfaState holding a code and a nullable error message, the same fields as EmailEnteredAction.
 */
package com.fenrolix.android.domain.domain.tfa

data class EmailEnteredState(
    val code: String,
    val emailErrorMsg: String?,
) : TfaState()

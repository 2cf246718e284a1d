/*
 * A TfaAction carrying an entered code and an optional error message, compared by value.
 */
package com.fenrolix.android.domain.domain.tfa

data class EmailEnteredAction(
    val code: String,
    val emailErrorMsg: String?,
) : TfaAction()

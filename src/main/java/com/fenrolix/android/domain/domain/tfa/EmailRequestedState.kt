/*
 * A TfaState holding only a session token string, with value-based equality.
 */
package com.fenrolix.android.domain.domain.tfa

data class EmailRequestedState(
    val mfaSessionToken: String,
) : TfaState()

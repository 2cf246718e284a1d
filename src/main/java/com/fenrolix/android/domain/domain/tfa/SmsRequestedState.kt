/*
 * A TfaState holding one mfaSessionToken string, so equality compares only that token.
 */
package com.fenrolix.android.domain.domain.tfa

data class SmsRequestedState(
    val mfaSessionToken: String,
) : TfaState()

/*
 * A TfaState with one mfaSessionToken, the same shape as SmsRequestedState and told apart only by
 * type.
 */
package com.fenrolix.android.domain.domain.tfa

data class SmsVerifiedState(
    val mfaSessionToken: String,
) : TfaState()

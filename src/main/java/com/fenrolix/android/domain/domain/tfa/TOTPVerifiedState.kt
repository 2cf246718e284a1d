/*
 * TfaState carrying a non-null mfaSessionToken string; equality compares only that token.
 */
package com.fenrolix.android.domain.domain.tfa

data class TOTPVerifiedState(val mfaSessionToken: String) : TfaState()

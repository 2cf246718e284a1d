/*
 * MfaState with the same two fields as TOTPEnteredAction; totpErrorMsg has no default.
 */
package com.fenrolix.android.domain.domain.mfa

data class TOTPEnteredState(val code: String, val totpErrorMsg: String?) : MfaState()

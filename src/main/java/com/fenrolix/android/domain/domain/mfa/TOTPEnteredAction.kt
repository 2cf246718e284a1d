/*
 * MfaAction holding a code and a nullable totpErrorMsg, which has no default and must be passed.
 */
package com.fenrolix.android.domain.domain.mfa

data class TOTPEnteredAction(val code: String, val totpErrorMsg: String?) : MfaAction()

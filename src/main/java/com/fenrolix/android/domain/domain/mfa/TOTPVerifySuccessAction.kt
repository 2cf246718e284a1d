/*
 * MfaAction carrying an mfaSessionToken, with value equality, copy and destructuring from data
 * class.
 */
package com.fenrolix.android.domain.domain.mfa

data class TOTPVerifySuccessAction(val mfaSessionToken: String) : MfaAction()

/*
 * Defines an MfaAction whose only value is an MFA session token string.
 */
package com.fenrolix.android.domain.domain.mfa

data class EmailVerifySuccessAction(
    val mfaSessionToken: String,
) : MfaAction()

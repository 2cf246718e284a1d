/*
 * Defines an MfaState whose only value is an MFA session token string.
 */
package com.fenrolix.android.domain.domain.mfa

data class EmailRequestedState(
    val mfaSessionToken: String,
) : MfaState()

/*
 * MfaState holding an mfaSessionToken string, compared by value as a data class.
 */
package com.fenrolix.android.domain.domain.mfa

data class TOTPVerifiedState(
    val mfaSessionToken: String
) : MfaState()

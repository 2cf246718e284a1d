/*
 * Pairs an MFA session token with the instant it expires.
 */
package com.fenrolix.android.entities.mfa

import kotlinx.datetime.Instant

data class MfaVerifyVO(
    val mfaSessionToken: String,
    val mfaSessionTokenExpiresAt: Instant,
)

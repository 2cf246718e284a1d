/*
 * Wraps a single KYC token string as an immutable value object.
 */
package com.fenrolix.android.entities.auth.kyc

data class KycTokenResultVO(
    val token: String,
)

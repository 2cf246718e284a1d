/*
 * Carries a referral code, which is null when it is absent.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class ReferralCodeDto(
    val code: String? = null
)

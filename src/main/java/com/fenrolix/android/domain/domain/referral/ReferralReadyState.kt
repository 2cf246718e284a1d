/*
 * Referral state holding the same four strings as ReferralReadyAction, compared by value.
 */
package com.fenrolix.android.domain.domain.referral

data class ReferralReadyState(
    val referralPageUrl: String,
    val referralCode: String,
    val referralShareUrl: String,
    val referralCopyUrl: String
) : ReferralState()

/*
 * Like the single-URL share text action, but it also carries a referral code.
 */
package com.fenrolix.android.domain.domain.referral

data class ReferralShareTextV2Action(
    val code: String,
    val shareUrl: String
) : ReferralAction()

/*
 * Referral action carrying a user id, a campaign id and a campaign name together.
 */
package com.fenrolix.android.domain.domain.referral

data class ClaimRewardAction(
    val userId: Long,
    val campaignId: Int,
    val campaignName: String,
) : ReferralAction()

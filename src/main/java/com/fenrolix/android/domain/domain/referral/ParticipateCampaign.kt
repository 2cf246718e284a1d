/*
 * Referral action pairing a campaign name with a referral code, both plain strings.
 */
package com.fenrolix.android.domain.domain.referral

data class ParticipateCampaign(
    val campaignName: String,
    val referralCode: String,
) : ReferralAction()

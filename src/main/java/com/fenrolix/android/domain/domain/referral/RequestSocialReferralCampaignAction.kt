/*
 * Action for a campaign lookup; the reducer stores campaignName and discards userId.
 */
package com.fenrolix.android.domain.domain.referral

data class RequestSocialReferralCampaignAction(
    val campaignName: String,
    val userId: Long,
) : ReferralAction()

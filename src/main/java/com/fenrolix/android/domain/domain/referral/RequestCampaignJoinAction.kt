/*
 * Action with user, campaign id and name; the reducer enters WaitingCampaignJoinResponseState
 * without storing them.
 */
package com.fenrolix.android.domain.domain.referral

data class RequestCampaignJoinAction(
    val userId: Long,
    val campaignId: Int,
    val campaignName: String,
) : ReferralAction()

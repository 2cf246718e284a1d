/*
 * Caller's social referral state after joining: progress status and earned amount, plus nullable
 * boost, claim and delivery instants, and a nullable referral code and link.
 */
package com.fenrolix.android.entities.referral.socialReferral

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class ReferralJoinResponse(
    val myStatus: SocialReferralProgressStatus, // NOT_PARTICIPATED, ONGOING, REWARD_RECEIVED
    val earnedAmount: PrexNumber,
    val boostAvailableAt: Instant?,
    val boostAppliedAt: Instant?,
    val rewardClaimRequestedAt: Instant?,
    val rewardDeliveryTime: Instant?,
    val referralCode: String?,
    val referralLinkUrl: String?,
)

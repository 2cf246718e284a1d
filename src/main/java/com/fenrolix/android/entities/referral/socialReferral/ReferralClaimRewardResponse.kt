/*
 * Result of a reward claim: days to wait and the delivery instant.
 */
package com.fenrolix.android.entities.referral.socialReferral

import kotlinx.datetime.Instant

data class ReferralClaimRewardResponse(
    val rewardWaitingDays: Int,
    val rewardDeliveryTime: Instant,
)

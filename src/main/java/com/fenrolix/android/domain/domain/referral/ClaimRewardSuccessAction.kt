/*
 * Referral action carrying a whole number of reward waiting days as its payload.
 */
package com.fenrolix.android.domain.domain.referral

data class ClaimRewardSuccessAction(val rewardWaitingDays: Int): ReferralAction()

/*
 * Referral state holding reward waiting days, the same field name and type as
 * ClaimRewardSuccessAction.
 */
package com.fenrolix.android.domain.domain.referral

data class ClaimRewardSuccessState(val rewardWaitingDays: Int): ReferralState()

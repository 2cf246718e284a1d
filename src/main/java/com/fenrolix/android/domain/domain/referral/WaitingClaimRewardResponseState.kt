/*
 * Singleton state the reducer enters on ClaimRewardAction, before success or failure.
 */
package com.fenrolix.android.domain.domain.referral

data object WaitingClaimRewardResponseState : ReferralState()

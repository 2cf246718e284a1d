/*
 * Referral state with no payload; as a data object it has one shared instance.
 */
package com.fenrolix.android.domain.domain.referral

data object ClaimRewardFailedState: ReferralState()

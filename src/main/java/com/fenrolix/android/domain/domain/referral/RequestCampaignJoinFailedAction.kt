/*
 * Singleton action that the reducer maps to RequestCampaignJoinFailedState.
 */
package com.fenrolix.android.domain.domain.referral

data object RequestCampaignJoinFailedAction: ReferralAction()

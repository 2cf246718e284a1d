/*
 * Singleton state reached on RequestCampaignJoinFailedAction; being an object, it carries no data.
 */
package com.fenrolix.android.domain.domain.referral

data object RequestCampaignJoinFailedState : ReferralState()

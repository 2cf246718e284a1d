/*
 * Singleton state the reducer sets on RequestCampaignJoinAction, before any join result.
 */
package com.fenrolix.android.domain.domain.referral

data object WaitingCampaignJoinResponseState : ReferralState()

/*
 * ReferralState subtype whose only data is a non-null campaign name string.
 */
package com.fenrolix.android.domain.domain.referral

data class WaitingSocialReferralResponseState(
    val campaignName: String,
) : ReferralState()

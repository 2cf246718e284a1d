/*
 * Collector wrapper that forwards only RequestSocialReferralCampaignAction values to the wrapped
 * collector and silently drops every other value.
 */
package com.fenrolix.android.domain.domain.referral

import kotlinx.coroutines.flow.FlowCollector

class ReferralSocialCampaignFilter<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is RequestSocialReferralCampaignAction) {
            collector.emit(value)
        }
    }
}

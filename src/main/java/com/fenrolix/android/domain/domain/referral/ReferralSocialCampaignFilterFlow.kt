/*
 * Flow that, on each collect, collects the upstream again through a new
 * ReferralSocialCampaignFilter, so collectors receive only RequestSocialReferralCampaignAction
 * values.
 */
package com.fenrolix.android.domain.domain.referral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReferralSocialCampaignFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ReferralSocialCampaignFilter(collector))
    }
}

/*
 * Narrows an upstream action flow to RequestCampaignJoinAction values by wrapping each collector
 * in a new RequestCampaignJoinActionCollector.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestCampaignJoinActionFlow(
    private val upstream: Flow<Action?>,
) : Flow<Action?> {
    override suspend fun collect(collector: FlowCollector<Action?>) {
        upstream.collect(RequestCampaignJoinActionCollector(collector))
    }
}

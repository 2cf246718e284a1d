/*
 * Exposes an upstream flow of nullable actions as a non-null flow that yields only
 * ParticipateCampaign actions. Each collection is filtered through a new
 * ParticipateCampaignCollector.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipateCampaignFilteredFlow(private val upstream: Flow<Action?>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(ParticipateCampaignCollector(collector))
    }
}

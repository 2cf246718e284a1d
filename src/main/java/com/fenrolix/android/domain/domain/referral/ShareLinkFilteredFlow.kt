/*
 * Exposes an upstream flow of nullable actions as a flow of only ReferralShareLinkAction items.
 * Each collection uses a new ShareLinkCollector.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShareLinkFilteredFlow(private val upstream: Flow<Action?>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(ShareLinkCollector(collector))
    }
}

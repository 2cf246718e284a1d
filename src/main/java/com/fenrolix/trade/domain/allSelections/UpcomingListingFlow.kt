/*
 * Wraps an action stream so that collecting it sends each upstream action through
 * UpcomingListingFlowCollector, leaving only upcoming-listing requests downstream.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpcomingListingFlow(private val upstream: Flow<Action>) : Flow<Action> by upstream {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(UpcomingListingFlowCollector(collector))
    }
}

/*
 * Builds a cold flow that, on each collect, collects the upstream again through a filtering
 * collector, so only error-page-opened actions reach the caller.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class StakeHedgeActionTransformFlow(private val upstream: Flow<Action>): Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(StakeHedgeActionTransformCollector(collector))
    }

}

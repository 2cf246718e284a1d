/*
 * A cold Flow that, on each collect, runs its upstream through a fresh ConfirmClosingPriceFilter,
 * so only confirm-click actions reach the collector.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmClosingPriceFlow(private val upstream: Flow<Action>) : Flow<Action> {

    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(ConfirmClosingPriceFilter(collector))
    }
}

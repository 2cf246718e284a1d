/*
 * Narrows an upstream flow to PositionClosedAction values, so null and every other value never
 * reach the downstream collector.
 */
package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * upstream 에서 PositionClosedAction 만 걸러내는 Flow 정의
 */
internal class PositionClosedActionFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Upstream is collected through the filtering wrapper instead.
        upstream.collect(PositionClosedActionCollector(collector))
    }
}

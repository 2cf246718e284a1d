/*
 * Wraps a flow so each collect call sees only PositionCloseV2Action values; other values are
 * dropped.
 */
package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositionCloseV2FilterFlow(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(PositionCloseV2FilterCollector(collector))
    }
}

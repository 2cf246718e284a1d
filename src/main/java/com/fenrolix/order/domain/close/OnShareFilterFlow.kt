/*
 * Wraps a flow so that collecting it passes each upstream value through OnShareFilterCollector,
 * dropping other values.
 */
package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnShareFilterFlow(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(OnShareFilterCollector(collector))
    }
}

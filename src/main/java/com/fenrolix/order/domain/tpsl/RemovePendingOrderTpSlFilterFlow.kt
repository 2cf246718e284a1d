/*
 * Narrows an upstream flow to remove actions by collecting it through the matching filter
 * collector for each downstream collector.
 */
package com.fenrolix.order.domain.tpsl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RemovePendingOrderTpSlFilterFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(RemovePendingOrderTpSlFilterCollector<Any?>(collector))
    }
}

/*
 * Passes to the downstream collector only values that are RequestStakeHedgePreviewFlowDataAction
 * and drops every other value.
 */
package com.fenrolix.order.domain.stake.hedge

import kotlinx.coroutines.flow.FlowCollector

class RequestPreviewActionFilter<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is RequestStakeHedgePreviewFlowDataAction) {
            downstream.emit(value)
        }
    }
}

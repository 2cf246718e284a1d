/*
 * Forwards data-request actions downstream and silently drops every other value.
 */
package com.fenrolix.order.domain.stake.hedge

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [RequestStakeHedgeDataAction] values. */
class RequestDataFilteringCollector(private val downstream: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null fails the is check, so it is dropped as well.
        if (value is RequestStakeHedgeDataAction) {
            downstream.emit(value)
        }
    }
}

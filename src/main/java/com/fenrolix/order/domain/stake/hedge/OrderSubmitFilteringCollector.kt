/*
 * Forwards order-submit actions downstream and silently drops every other value.
 */
package com.fenrolix.order.domain.stake.hedge

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [RequestStakeHedgeOrderSubmitAction] values. */
class OrderSubmitFilteringCollector(private val downstream: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value fails the is check and is dropped too.
        if (value is RequestStakeHedgeOrderSubmitAction) {
            downstream.emit(value)
        }
    }
}

/*
 * Passes only TradeHomeClickSeeAllAction values on to the wrapped collector and drops every other
 * value without emitting it.
 */
package com.fenrolix.trade.domain.home

import kotlinx.coroutines.flow.FlowCollector

class ClickSeeAllFilterCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is TradeHomeClickSeeAllAction) {
            return downstream.emit(value)
        }
    }
}

package com.fenrolix.trade.domain.home

import kotlinx.coroutines.flow.FlowCollector

// Passes on only private flow request actions.
class PrivateActionCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    /**
     * Every other value is dropped without emitting anything downstream.
     */
    override suspend fun emit(value: T) {
        if (value is RequestTradeHomePrivateFlowAction) {
            collector.emit(value)
        }
    }
}

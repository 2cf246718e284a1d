package com.fenrolix.trade.domain.home

import kotlinx.coroutines.flow.FlowCollector

// Forwards only RequestTradeHomeLazyLoadingDataAction values to the downstream collector.
class LazyLoadingFilterCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Other values are dropped without error, so upstream can carry any mix of types.
        if (value is RequestTradeHomeLazyLoadingDataAction) {
            collector.emit(value)
        }
    }

}

package com.fenrolix.trade.domain.home

import kotlinx.coroutines.flow.FlowCollector

// Forwards only RequestTradeHomePublicMetadataAction values to the downstream collector.
class PublicMetadataFilterCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Other values are dropped, never emitted. PublicMetadataFlowFactory would throw
        // ClassCastException when casting them.
        if (value is RequestTradeHomePublicMetadataAction) {
            collector.emit(value)
        }
    }

}

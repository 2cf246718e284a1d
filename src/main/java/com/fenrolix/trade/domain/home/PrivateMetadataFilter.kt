/*
 * Wraps a collector so that values of every other type are dropped before they reach it.
 */
package com.fenrolix.trade.domain.home

import kotlinx.coroutines.flow.FlowCollector

// Forwards only RequestTradeHomePrivateMetadataAction values downstream.
class PrivateMetadataFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The check uses the runtime type, since T is erased. Non-matching values are skipped
        // without error.
        if (value is RequestTradeHomePrivateMetadataAction) {
            collector.emit(value)
        }
    }
}

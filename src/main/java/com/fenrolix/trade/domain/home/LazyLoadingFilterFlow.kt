/*
 * Wraps an upstream flow so each collection goes through LazyLoadingFilterCollector, so only
 * RequestTradeHomeLazyLoadingDataAction values reach the caller.
 */
package com.fenrolix.trade.domain.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LazyLoadingFilterFlow(
    private val thisUnsafeTransform: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        thisUnsafeTransform.collect(LazyLoadingFilterCollector(collector = collector))
    }

}

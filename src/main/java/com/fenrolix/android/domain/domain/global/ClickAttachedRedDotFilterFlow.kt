/*
 * Wraps an upstream flow so collecting it yields only ClickAttachedRedDotItemAction values.
 */
package com.fenrolix.android.domain.domain.global

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickAttachedRedDotFilterFlow<T : Any>(
    private val upstream: Flow<T>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect call gets its own filtering collector, which forwards matching values to
        // the caller's collector.
        upstream.collect(ClickAttachedRedDotFilterCollector(collector))
    }
}

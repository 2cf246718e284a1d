/*
 * Wraps an upstream flow so that each collection passes values through a
 * GlobalActionSpecial13Collector around the downstream collector.
 */
package com.fenrolix.android.domain.domain.global

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GlobalActionSpecial13Flow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(GlobalActionSpecial13Collector(collector))
}
}

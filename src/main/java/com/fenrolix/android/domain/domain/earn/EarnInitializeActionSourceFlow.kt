/*
 * Wraps an upstream flow so that each collection receives only EarnInitializeAction values,
 * because the upstream is collected through an EarnInitializeActionFilter around the downstream
 * collector.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EarnInitializeActionSourceFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            collector =
                EarnInitializeActionFilter(
                    collector = collector
                )
        )
    }
}

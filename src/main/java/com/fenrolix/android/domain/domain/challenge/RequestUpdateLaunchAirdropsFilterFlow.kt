/*
 * Filters an upstream flow lazily: each collect wraps the caller's collector in the matching
 * filter collector, so only RequestUpdateLaunchAirdropsAction values reach it.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestUpdateLaunchAirdropsFilterFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    /**
     * Each call starts its own collection of the wrapped flow.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            RequestUpdateLaunchAirdropsFilterCollector(collector = collector)
        )
    }
}

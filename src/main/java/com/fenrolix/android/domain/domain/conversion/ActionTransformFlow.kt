/*
 * Narrows an untyped upstream flow to its SetInitialCurrenciesAction values by collecting it
 * through SetInitialCurrenciesFilter, so nothing else reaches the collector.
 */
package com.fenrolix.android.domain.domain.conversion

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActionTransformFlow(private val upstream: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            collector = SetInitialCurrenciesFilter(
                collector = collector
            )
        )
    }
}

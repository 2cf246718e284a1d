/*
 * Exposes a source flow so that collectors receive only its SetToCurrencyAction values.
 */
package com.fenrolix.android.domain.domain.conversion

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [source] through a [SetToCurrencyFilter].
 */
internal class SetToCurrencyFilteredFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    /**
     * Each call wraps the collector in a new filter and collects source again.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        source.collect(SetToCurrencyFilter(collector))
}

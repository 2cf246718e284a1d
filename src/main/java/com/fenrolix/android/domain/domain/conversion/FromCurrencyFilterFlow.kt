/*
 * Wraps a source flow so that collecting it passes on only SetFromCurrencyAction values, via
 * FromCurrencyFilterCollector.
 */
package com.fenrolix.android.domain.domain.conversion

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FromCurrencyFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(FromCurrencyFilterCollector<Any?>(collector))
    }
}

/*
 * Forwards only SetInitialCurrenciesAction values to the wrapped collector. Every other value is
 * dropped without error.
 */
package com.fenrolix.android.domain.domain.conversion

import kotlinx.coroutines.flow.FlowCollector

internal class SetInitialCurrenciesFilter(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if(value is SetInitialCurrenciesAction) {
            collector.emit(
                value = value
            )
        }
    }
}

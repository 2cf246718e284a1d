/*
 * Forwards to the wrapped collector only TurnOnAutoConvertAction values; TurnOnAutoConvertFlow
 * filters upstream actions with it.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

internal class TurnOnAutoConvertFilter<T>(private val collector: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value !is TurnOnAutoConvertAction) return

        collector.emit(value)
    }
}

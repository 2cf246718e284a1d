/*
 * Passes only ShowTradingCompetitionPageAction values on to the wrapped collector, dropping any
 * other value so that downstream sees just that action type.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.flow.FlowCollector

class ShowTradingCompetitionPageCollector<T>(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ShowTradingCompetitionPageAction) {
            collector.emit(value)
        }
    }
}

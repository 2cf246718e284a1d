/*
 * Passes only DismissRedDotTradingCompetitionRelatedAction values on to the wrapped collector and
 * drops all other values without error.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.flow.FlowCollector

class DismissRedDotCollector<T>(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is DismissRedDotTradingCompetitionRelatedAction) {
            collector.emit(value)
        }
    }
}

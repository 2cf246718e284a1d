/*
 * Wraps a downstream collector and forwards a value only when it is a
 * RequestUpdateTradingCompetitionsAction, which narrows a mixed stream for the matching filter
 * flow.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.flow.FlowCollector

internal class RequestUpdateTradingCompetitionsFilterCollector<in T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T> {

    // Passes on only RequestUpdateTradingCompetitionsAction values, drops everything else.
    override suspend fun emit(value: T) {
        if (value is RequestUpdateTradingCompetitionsAction) {
            collector.emit(value)
        }
    }
}

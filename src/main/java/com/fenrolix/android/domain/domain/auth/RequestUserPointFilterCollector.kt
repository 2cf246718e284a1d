/*
 * Collector that passes RequestUserPointAction values to the wrapped collector and drops all other
 * values without error.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

internal class RequestUserPointFilterCollector<T>(private val collector: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is RequestUserPointAction) {
            collector.emit(value)
        }
    }
}

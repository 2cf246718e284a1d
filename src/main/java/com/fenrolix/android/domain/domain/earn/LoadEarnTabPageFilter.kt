/*
 * Wraps a collector so only LoadEarnTabPageAction values reach it; all other values are dropped
 * silently.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

internal class LoadEarnTabPageFilter<T>(private val collector: FlowCollector<T>):
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value !is LoadEarnTabPageAction) return

        collector.emit(value)
    }
}

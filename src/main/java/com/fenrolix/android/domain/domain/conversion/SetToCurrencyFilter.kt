/*
 * Forwards only SetToCurrencyAction values, unchanged, to the wrapped collector; all others, null
 * included, are dropped without error.
 */
package com.fenrolix.android.domain.domain.conversion

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only [SetToCurrencyAction] values.
 */
internal class SetToCurrencyFilter<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is SetToCurrencyAction)
            downstream.emit(value)
    }
}

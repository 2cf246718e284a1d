/*
 * Forwards only SetAnotherToCurrencyAction values, unchanged, to the wrapped collector; all
 * others, null included, are dropped without error.
 */
package com.fenrolix.android.domain.domain.conversion

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only [SetAnotherToCurrencyAction] values.
 */
internal class SetAnotherToCurrencyFilter<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is SetAnotherToCurrencyAction)
            downstream.emit(value)
    }
}

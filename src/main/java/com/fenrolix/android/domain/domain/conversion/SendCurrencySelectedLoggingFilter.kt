/*
 * Forwards only SendCurrencySelectedLoggingAction values, unchanged, to the wrapped collector;
 * every other value, null included, is silently dropped.
 */
package com.fenrolix.android.domain.domain.conversion

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only [SendCurrencySelectedLoggingAction] values.
 */
internal class SendCurrencySelectedLoggingFilter<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is SendCurrencySelectedLoggingAction)
            downstream.emit(value)
    }
}

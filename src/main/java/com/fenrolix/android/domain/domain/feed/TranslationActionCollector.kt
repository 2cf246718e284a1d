/*
 * Passes only RequestTranslationAction values on to the wrapped untyped collector and drops all
 * other values.
 */
package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.flow.FlowCollector

internal class TranslationActionCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is RequestTranslationAction) {
            collector.emit(value)
        }
    }
}

/*
 * Passes only RequestUpdatePostAction values on to the wrapped collector and silently drops every
 * other value.
 */
package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.flow.FlowCollector

internal class UpdatePostFilterCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is RequestUpdatePostAction) {
            collector.emit(value)
        }
    }
}

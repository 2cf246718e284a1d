/*
 * Forwards only ReportFeedAction values to the wrapped untyped collector and silently drops every
 * other value.
 */
package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.flow.FlowCollector

internal class ReportActionCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ReportFeedAction) {
            collector.emit(value)
        }
    }
}

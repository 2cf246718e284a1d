/*
 * Forwards only conversion-preview request actions to a downstream collector and drops any other
 * action.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only [RequestConversionPreviewAction]s to [collector].
 */
internal class RequestConversionPreviewFilter(
    private val collector: FlowCollector<Action>
) : FlowCollector<Action> {
    /**
     * Each emission suspends until the wrapped collector returns, so upstream waits for
     * downstream.
     */
    override suspend fun emit(value: Action) {
        (value as? RequestConversionPreviewAction)?.also { action -> collector.emit(action) }
    }
}

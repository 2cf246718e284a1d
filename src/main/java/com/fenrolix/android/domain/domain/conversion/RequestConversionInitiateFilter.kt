/*
 * Forwards only conversion-initiate request actions to a downstream collector and silently drops
 * every other action.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only [RequestConversionInitiateAction]s to [collector].
 */
internal class RequestConversionInitiateFilter(
    private val collector: FlowCollector<Action>
) : FlowCollector<Action> {
    /**
     * For values of any other type, as? returns null, so nothing is emitted.
     */
    override suspend fun emit(value: Action) {
        (value as? RequestConversionInitiateAction)?.also { action -> collector.emit(action) }
    }
}

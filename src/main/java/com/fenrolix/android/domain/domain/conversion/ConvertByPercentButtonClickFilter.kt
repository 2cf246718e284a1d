/*
 * Forwards only convert-by-percent click actions to a downstream collector and silently drops
 * every other action.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only [ConvertByPercentButtonClickAction]s to [collector].
 */
internal class ConvertByPercentButtonClickFilter(
    private val collector: FlowCollector<Action>
) : FlowCollector<Action> {
    /**
     * For any other type, as? yields null, so emit returns without forwarding anything.
     */
    override suspend fun emit(value: Action) {
        (value as? ConvertByPercentButtonClickAction)?.also { action -> collector.emit(action) }
    }
}

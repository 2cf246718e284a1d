/*
 * Forwards only SaveShowCloseAllPositionConfirmNudgeAction values to the wrapped collector and
 * drops every other value silently.
 */
package com.fenrolix.android.domain.domain.my

import kotlinx.coroutines.flow.FlowCollector

class SaveShowCloseAllPositionConfirmNudgeCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is SaveShowCloseAllPositionConfirmNudgeAction) {
            collector.emit(value)
        }
    }
}

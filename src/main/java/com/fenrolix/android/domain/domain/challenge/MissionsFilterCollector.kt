/*
 * Wraps a downstream collector for MissionsFilterFlow; values that fail the runtime type test,
 * null included, are dropped without error.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.flow.FlowCollector

// Passes on only RequestUpdateMissionsAction values.
internal class MissionsFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is RequestUpdateMissionsAction) {
            downstream.emit(value)
        }
    }
}

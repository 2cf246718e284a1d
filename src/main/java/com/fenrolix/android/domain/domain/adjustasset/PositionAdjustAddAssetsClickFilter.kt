/*
 * Narrows an action stream to add-assets clicks before the click transform casts each one.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

class PositionAdjustAddAssetsClickFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<Action> {
    override suspend fun emit(action: Action) {
        val received = action
        // Only PositionAdjustAddAssetsClickAction passes downstream unchanged; every other action
        // is dropped silently.
        if (received is PositionAdjustAddAssetsClickAction) {
            // T is erased, so this cast never fails here; only the type test above filters.
            @Suppress("UNCHECKED_CAST")
            collector.emit(action as T)
        }
    }
}

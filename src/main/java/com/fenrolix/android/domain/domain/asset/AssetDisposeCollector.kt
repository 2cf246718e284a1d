/*
 * Forwards to the downstream collector only values that are AssetDisposeAction and silently drops
 * every other value.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

class AssetDisposeCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is AssetDisposeAction) {
            downstream.emit(value)
        }
    }
}

/*
 * Forwards to the downstream collector only values that are AssetToggleYourAssetsAction and
 * silently drops every other value.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

class AssetToggleYourAssetsCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is AssetToggleYourAssetsAction) {
            downstream.emit(value)
        }
    }
}

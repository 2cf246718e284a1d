/*
 * Forwards to the downstream collector only values that are AssetClickGroupSectionSymbol and
 * silently drops every other value.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

class AssetClickGroupSectionCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is AssetClickGroupSectionSymbol) {
            downstream.emit(value)
        }
    }
}

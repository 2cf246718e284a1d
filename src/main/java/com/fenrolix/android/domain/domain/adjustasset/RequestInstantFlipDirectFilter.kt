/*
 * Wraps a collector so that only RequestInstantFlipDirectAction values reach it, and silently
 * drops every other value, including null.
 */
package com.fenrolix.android.domain.domain.adjustasset

import kotlinx.coroutines.flow.FlowCollector

class RequestInstantFlipDirectFilter(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is RequestInstantFlipDirectAction -> collector.emit(value)
            else -> Unit  // do nothing
        }
    }
}

/*
 * Wraps a collector so that only RequestInstantFlipInPreviewAction values reach it, and silently
 * drops every other value, including null.
 */
package com.fenrolix.android.domain.domain.adjustasset

import kotlinx.coroutines.flow.FlowCollector

class RequestInstantFlipInPreviewFilter(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is RequestInstantFlipInPreviewAction -> collector.emit(value)
            else -> Unit  // do nothing
        }
    }
}

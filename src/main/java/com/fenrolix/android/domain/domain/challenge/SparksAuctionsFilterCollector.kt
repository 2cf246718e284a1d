/*
 * Wraps a downstream collector for SparksAuctionsFilterFlow; the runtime type test drops null and
 * every other action without error.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.flow.FlowCollector

// Passes on only RequestUpdateSparksAuctionsAction values.
internal class SparksAuctionsFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is RequestUpdateSparksAuctionsAction) {
            downstream.emit(value)
        }
    }
}

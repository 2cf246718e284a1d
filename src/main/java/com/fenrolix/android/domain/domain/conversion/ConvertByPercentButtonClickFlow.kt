/*
 * A cold flow that narrows an upstream action flow to convert-by-percent click actions.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConvertByPercentButtonClickFlow(private val upstream: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Each collect re-collects upstream through a new filter wrapped around the caller's
        // collector.
        upstream.collect(collector = ConvertByPercentButtonClickFilter(collector))
    }
}

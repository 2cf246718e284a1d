/*
 * A cold flow that narrows an upstream action flow to conversion-initiate request actions.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RequestConversionInitiateFlow(private val upstream: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Every collect restarts upstream collection through a new filter around the given
        // collector.
        upstream.collect(collector = RequestConversionInitiateFilter(collector))
    }
}

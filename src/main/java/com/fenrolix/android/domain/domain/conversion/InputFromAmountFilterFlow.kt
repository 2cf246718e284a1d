/*
 * Narrows the incoming Action flow to InputFromAmountAction values before
 * InputFromAmountTransformer's flatMapMerge maps each one, so the mapper's eager cast only sees
 * that type.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InputFromAmountFilterFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    /**
     * Completes when upstream does, and upstream errors pass through unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Wraps the collector so only InputFromAmountAction values reach it.
        return upstream.collect(InputFromAmountFilterCollector(collector))
    }
}

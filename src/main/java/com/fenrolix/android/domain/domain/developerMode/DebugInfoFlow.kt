/*
 * Wraps an upstream action flow so that collecting it yields only GetDebugInfoAction values,
 * filtered by DebugInfoCollector.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DebugInfoFlow(
    private val unsafeTransform: Flow<Action?>
): Flow<Action?> {
    /**
     * Every collect call collects the upstream flow again through a new DebugInfoCollector.
     */
    override suspend fun collect(collector: FlowCollector<Action?>) {
        unsafeTransform.collect(
            DebugInfoCollector(
                collector
            )
        )
    }
}

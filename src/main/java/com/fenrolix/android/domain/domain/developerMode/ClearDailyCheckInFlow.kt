/*
 * Wraps an upstream action flow so that collecting it yields only ClearDailyCheckInDataAction
 * values, filtered by ClearDailyCheckInCollector.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClearDailyCheckInFlow(
    private val unsafeTransform: Flow<Action?>
): Flow<Action?> {
    /**
     * Each collect call collects the upstream flow again through a new filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<Action?>) {
        unsafeTransform.collect(
            ClearDailyCheckInCollector(
                collector
            )
        )
    }
}

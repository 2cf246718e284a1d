/*
 * Lazily filters upstream to SetDailyCheckInDurationAction values by collecting it through a
 * SetDailyCheckInDurationCollector wrapped around the caller's collector.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetDailyCheckInDurationFlow(
    private val upstream: Flow<Action>
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Each collect reruns upstream from the start, with a new filter.
        upstream.collect(SetDailyCheckInDurationCollector(downstream = collector))
    }
}

/*
 * Each collect re-collects upstream through a filtering collector, so only
 * SaveShowInstantFlipConfirmNudgeAction values reach the caller.
 */
package com.fenrolix.android.domain.domain.my

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveShowInstantFlipConfirmNudgeFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(SaveShowInstantFlipConfirmNudgeCollector(collector))
    }
}

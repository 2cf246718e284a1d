/*
 * Works as a function from the incoming action flow to the outgoing one. The same input flow goes
 * to each of four processor stages: refresh, load next, load previous and click item. Their output
 * flows are merged into one.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class ActionProcessorMerge(
    private val scope: CoroutineScope,
    private val processor: NotificationCenterActionProcessor,
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        flow.shareIn(
            scope = scope,
            started = SharingStarted.Eagerly,
        )
        val flows = listOf(
            processor.refresh,
            processor.loadNext,
            processor.loadPrev,
            processor.clickItem,
        ).map { it(flow) }
        // Each stage emits as it runs, so actions from different stages can arrive in any order.
        return flows.merge()
    }
}

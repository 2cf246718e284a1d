/*
 * Narrows an untyped flow to RequestPositionFeedAction values, forwarding each match in upstream
 * order and dropping everything else.
 */
package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 업스트림에서 RequestPositionFeedAction 만 통과시킨다.
 */
internal class PositionFeedFilterFlow(private val upstream: Flow<*>) :
    Flow<RequestPositionFeedAction> {

    override suspend fun collect(collector: FlowCollector<RequestPositionFeedAction>) {
        // Each collect re-collects upstream; nulls fail the is-check and are skipped.
        upstream.collect { action ->
            if (action is RequestPositionFeedAction) {
                collector.emit(action)
            }
        }
    }
}

/*
 * Narrows an untyped flow to RequestDeleteMyFeedAction values, forwarding each match in upstream
 * order and dropping everything else.
 */
package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 업스트림에서 RequestDeleteMyFeedAction 만 통과시킨다.
 */
internal class DeleteMyFeedFilterFlow(private val upstream: Flow<*>) :
    Flow<RequestDeleteMyFeedAction> {

    override suspend fun collect(collector: FlowCollector<RequestDeleteMyFeedAction>) {
        // Each collect re-collects upstream; nulls fail the is-check and are skipped.
        upstream.collect { action ->
            if (action is RequestDeleteMyFeedAction) {
                collector.emit(action)
            }
        }
    }
}

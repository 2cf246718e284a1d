/*
 * Runs requestPositionFeedSuccess for one stored action inside coroutineScope, so invoke returns
 * only after every coroutine launched on that scope has finished.
 */
package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class RequestPositionFeedActionFlow(
    private val processor: FeedActionProcessor,
    private val action: RequestPositionFeedAction,
) {
    suspend operator fun invoke(collector: FlowCollector<RequestPositionFeedSuccessAction>) {
        coroutineScope {
            collector.requestPositionFeedSuccess(this, processor, action)
        }
    }
}

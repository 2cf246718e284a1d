/*
 * Filters a stream of values down to `ShareTradePerformanceImageSaveErrorAction` instances before
 * passing them to a wrapped collector.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import kotlinx.coroutines.flow.FlowCollector

internal class ImageSaveErrorFilter(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    /**
     * A safe cast turns any other type, including null, into null, so those values are dropped
     * without an error.
     */
    override suspend fun emit(value: Any) {
        (value as? ShareTradePerformanceImageSaveErrorAction)
            ?.let { action ->
                collector.emit(action)
            }
    }
}

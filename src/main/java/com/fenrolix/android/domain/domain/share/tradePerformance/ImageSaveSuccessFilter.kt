/*
 * Forwards only `ShareTradePerformanceImageSaveSuccessAction` values to a wrapped collector and
 * ignores every other value.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import kotlinx.coroutines.flow.FlowCollector

internal class ImageSaveSuccessFilter(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The `is` check smart-casts the value, and null never passes it.
        if (value is ShareTradePerformanceImageSaveSuccessAction) {
            collector.emit(value)
        }
    }
}

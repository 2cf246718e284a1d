package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.FlowCollector

/**
 * CloseActionProcessor 의 PositionFeedNudgeViewedAction 처리를 위한 Flow Collector.
 *
 * PositionFeedNudgeViewedAction 만 하위 collector 로 전달하고 나머지 값은 무시함.
 */
internal class PositionFeedNudgeViewedActionCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only PositionFeedNudgeViewedAction passes; null and all other values are skipped without
        // error.
        if (value is PositionFeedNudgeViewedAction) {
            collector.emit(value)
        }
    }
}

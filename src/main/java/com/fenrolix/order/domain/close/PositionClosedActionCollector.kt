package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.FlowCollector

/**
 * CloseActionProcessor 의 PositionClosedAction 처리를 위한 Flow Collector.
 *
 * PositionClosedAction 만 하위 collector 로 전달하고 나머지 값은 무시함.
 */
internal class PositionClosedActionCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and values of other types are ignored; matches are forwarded unchanged.
        if (value is PositionClosedAction) {
            collector.emit(value)
        }
    }
}

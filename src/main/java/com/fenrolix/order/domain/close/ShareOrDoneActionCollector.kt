package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.FlowCollector

/**
 * CloseActionProcessor 의 ClickCloseResultShareOrDoneAction 처리를 위한 Flow Collector.
 *
 * ClickCloseResultShareOrDoneAction 만 하위 collector 로 전달하고 나머지 값은 무시함.
 */
internal class ShareOrDoneActionCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and values of other types are dropped silently; matches pass through unchanged, in
        // upstream order.
        if (value is ClickCloseResultShareOrDoneAction) {
            collector.emit(value)
        }
    }
}

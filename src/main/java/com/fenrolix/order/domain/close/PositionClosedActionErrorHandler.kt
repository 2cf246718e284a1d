package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

/**
 * PositionClosedAction 처리 중 잡히지 않은 예외를 출력하는 catch 핸들러
 */
internal class PositionClosedActionErrorHandler(private val action: Action) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        // This only logs: nothing is emitted to collector and the exception is not rethrown.
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}

package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class RequestPositionInfoFlow(
    private val processor: CloseActionProcessor,
    private val action: RequestPositionInfoAction,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Action>) {
        // The coroutineScope holds the async instrument request, so this returns only after it
        // finishes and the action is emitted.
        coroutineScope { RequestPositionInfoCoroutine(flowCollector, processor, action).invoke(this) }
    }
}

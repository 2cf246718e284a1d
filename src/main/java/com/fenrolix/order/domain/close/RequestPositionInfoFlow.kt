/*
 * Entry points for the position info request. RequestPositionInfoFlow runs the coroutine inside
 * its own coroutineScope, and RequestPositionInfoFilterFlow wraps an upstream flow so that every
 * collection passes through RequestPositionInfoFilter.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

internal class RequestPositionInfoFlow(
    private val processor: CloseActionProcessor,
    private val action: RequestPositionInfoAction,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Action>) {
        // coroutineScope waits for the async instrument child, so invoke returns only after every
        // load has finished or failed.
        coroutineScope { RequestPositionInfoCoroutine(flowCollector, processor, action).invoke(this) }
    }
}

class RequestPositionInfoFilterFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(RequestPositionInfoFilter<Action>(collector))
    }
}

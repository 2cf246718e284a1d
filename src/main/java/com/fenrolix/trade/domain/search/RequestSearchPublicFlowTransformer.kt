/*
 * Checks that the action is a RequestSearchPublicFlowAction and returns a cold flow that runs
 * emitPublicFlow with the websocket data source. Upstream errors go to catchHttpError with
 * emitPublicFlowError first, and then to catchAndHandleThrowable with RequestPublicFlowCatch.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Turns a [RequestSearchPublicFlowAction] into the public websocket flow, with HTTP and throwable handling. */
internal class RequestSearchPublicFlowTransformer(
    private val processor: SearchActionProcessor,
    private val webSocketDataSource: WebSocketDataSource,
) {
    suspend operator fun invoke(action: Any?): Flow<Action> {
        require(action is RequestSearchPublicFlowAction) { "Action type mismatch" }
        return flow<Action> {
            emitPublicFlow(
                webSocketDataSource = webSocketDataSource,
            )
        }.let { flow -> with(processor) {
            // catchHttpError wraps the flow before catchAndHandleThrowable does, so it sees
            // upstream errors first, and only what it lets through reaches RequestPublicFlowCatch.
            flow.catchHttpError(
                errorHandler = { emitPublicFlowError(it) },
            )
        } }.catchAndHandleThrowable { `RequestPublicFlowCatch`(it) }
    }
}

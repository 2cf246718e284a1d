/*
 * Checks that the action is a RequestSearchPrivateFlowAction and returns a cold flow whose body
 * gives its collector to a PrivateFlowEmitter built over the websocket data source. Errors meet
 * two layers: catchHttpError with PrivateFlowErrorHandler first, then catchAndHandleThrowable with
 * emitPrivateFlowError for what gets past it.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Turns a [RequestSearchPrivateFlowAction] into the private websocket flow, with HTTP and throwable handling. */
internal class RequestSearchPrivateFlowTransformer(
    private val processor: SearchActionProcessor,
    private val webSocketDataSource: WebSocketDataSource,
) {
    suspend operator fun invoke(action: Any?): Flow<Action> {
        // Only this type check runs eagerly, and nothing in the builder runs until the flow is
        // collected.
        require(action is RequestSearchPrivateFlowAction) { "Action type mismatch" }
        return flow<Action> {
            PrivateFlowEmitter(
                webSocketDataSource = webSocketDataSource,
            )(this)
        }.let { flow -> with(processor) { flow.catchHttpError(errorHandler = { PrivateFlowErrorHandler()(this, it) }) } }
            .catchAndHandleThrowable { emitPrivateFlowError(it) }
    }
}

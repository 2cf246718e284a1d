/*
 * Checks that an incoming action is an OrderDisposeAction and returns a cold flow that clears the
 * order's data through the WebSocket repository. HTTP errors from that flow go to
 * handleClearDataFlowError.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.repository.websocket.WebSocketRepository

import kotlinx.coroutines.flow.flow

// Accepts only OrderDisposeAction and runs the clear-data flow with HTTP error handling.
internal class ClearDataAutoCast(
    private val processor: OrderActionProcessor,
    private val webSocketRepository: WebSocketRepository
) {
    /**
     * The processor is cast to HttpErrorHandler before the action is checked, so a processor that
     * does not implement it throws ClassCastException even when the action is valid.
     */
    suspend operator fun invoke(action: Any) = with(processor as HttpErrorHandler) {
        val disposeAction = (action as? OrderDisposeAction) ?: throw IllegalArgumentException("Action type mismatch")
        flow<Action> {
            clearDataFlowForOrder(
                webSocketRepository = webSocketRepository,
                action = disposeAction
            )
        }.catchHttpError { e -> handleClearDataFlowError(e) }
    }
}

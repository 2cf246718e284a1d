/*
 * Turns a request-preview action into a cold flow of actions produced by
 * requestStakeHedgePreviewActions. Errors matched by catchHttpError go to
 * PreviewFlowDataErrorHandler, and any other exception is logged by the final catch, which ends
 * the flow normally without rethrowing.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.websocket.WebSocketRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The cast throws ClassCastException for any other action type, and it does so when this function
 * is called, not when the flow is collected.
 */
internal fun StakeHedgeActionProcessor.transformRequestPreview(
    action: Action,
    webSocketRepository: WebSocketRepository
) = (action as RequestStakeHedgePreviewFlowDataAction).let { request ->
    flow<Action> {
        // This runs inside the flow builder, so each new collection reruns the preview work and
        // emits its actions through this builder's collector.
        requestStakeHedgePreviewActions(
            collector = this,
            action = request,
            webSocketRepository = webSocketRepository
        )
    }
        // only the last error handler is given; the other options keep their defaults
        .catchHttpError { e -> PreviewFlowDataErrorHandler()(this, e) }
        .catch { e -> logUncaughtRequestPreviewException(action, e) }
}

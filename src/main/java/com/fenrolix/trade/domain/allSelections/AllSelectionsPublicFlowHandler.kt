/*
 * Turns one public-flow request into a flow that runs requestPublicFlow on the web socket source,
 * hands thrown errors to emitPublicFlowError and prints anything that still escapes.
 */
package com.fenrolix.trade.domain.allSelections

import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class AllSelectionsPublicFlowHandler(
    private val webSocketDataSource: WebSocketDataSource
) {
    operator fun invoke(action: RequestAllSelectionsPublicFlowAction): Flow<Action> {
        // The outer catch also receives exceptions thrown from the inner error handler.
        return flow<Action> { requestPublicFlow(webSocketDataSource, this) }.catchAndHandleThrowable { emitPublicFlowError(this, it) }
            .catch { e -> AllSelectionsUncaughtExceptionLogger(action)(this, e) }
    }
}

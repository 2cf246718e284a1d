package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class AllSelectionsPublicFlowHandler(
    private val webSocketDataSource: WebSocketDataSource
) {
    operator fun invoke(action: RequestAllSelectionsPublicFlowAction): Flow<Action> {
        // Errors go to the request handler first. The outer catch only gets what that handler
        // rethrows, and swallows it.
        return requestPublicFlow(webSocketDataSource).catchAndHandleThrowable(requestPublicFlowErrorHandler())
            .catch { e -> AllSelectionsUncaughtExceptionLogger(action)(this, e) }
    }
}

/*
 * Handles a WebSocket error action by handing it to the processor's session-invalid handling only
 * when the close code equals TRY_AGAIN_LATER; other codes emit nothing.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.WebSocketCloseCode
import kotlinx.coroutines.flow.FlowCollector

class WsErrorActionCollector(
    private val action: RequestWSErrorHandleAction,
    private val processor: GlobalActionProcessor,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        if (action.wsException.code == WebSocketCloseCode.TRY_AGAIN_LATER.code) {
            processor.processSessionInvalid(collector, action.isAuthenticated)
        }
    }
}

/*
 * Handles a WebSocket connect-with-login action by running the shared connect routine in its own
 * coroutine scope.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NetworkActionProcessor.connectWebSocketWithLoginActionFlow(
    collector: FlowCollector<Action>,
    action: ConnectWebSocketWithLoginAction
) {
    // The scope makes this call return only after any coroutines launched on it finish.
    coroutineScope {
        connectWebSocketWithLoginFlow(collector, this, action)
    }
}

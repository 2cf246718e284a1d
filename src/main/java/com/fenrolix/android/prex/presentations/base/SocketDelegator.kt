/*
 * Turns the store's stream of app states into WebSocket connect and disconnect callbacks on a
 * listener. The NetworkState entries of each emitted state are merged into one flow, and
 * consecutive equal values are dropped. Connected and disconnected states are then logged and
 * handed to the listener. subscribeSocketState does not return while that collection runs, so
 * callers launch it in their own coroutine. The three properties instead read the store's current
 * state on each access.
 */
package com.fenrolix.android.prex.presentations.base

import com.fenrolix.android.domain.domain.network.NetworkState
import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.core.getLogTag
import com.fenrolix.core.domain.AppState
import com.fenrolix.util.PrexLog

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge

interface SocketDelegator {
    val listener: SocketStatusListener

    suspend fun subscribeSocketState() {
        listener.store.stateEmitter
            .flatMapMerge {state ->
                state.states
                    .filterIsInstance<NetworkState>()
                    .asFlow()
            }
            .distinctUntilChanged()
            .collect {state ->
                when (state) {
                    is WebSocketConnectedState -> {
                        PrexLog.i(
                            tag = "WebSocket",
                            message = "[${listener.getLogTag()}] socket connected (${state.isLogin})",
                        )
                        listener.onConnected(state)
                    }
                    is WebSocketDisconnectedState -> {
                        // A disconnect flagged skipReconnect is only logged as idle and never
                        // reaches onDisconnected.
                        if (!state.skipReconnect) {
                            PrexLog.i(
                                tag = "WebSocket",
                                message = "[${listener.getLogTag()}] socket disconnected (${state.code})",
                            )
                            listener.onDisconnected(state)
                        }
                        else {
                            PrexLog.i(
                                tag = "WebSocket",
                                message = "[${listener.getLogTag()}] socket is idle (${state.code})",
                            )
                        }
                    }
                    else -> Unit
                }
            }
    }

    /**
     * True only when the current network state is a disconnect with skipReconnect set; any other
     * state, or none, gives false.
     */
    val isSocketBeforeInitialized : Boolean
        get() = (listener.store.state.findState(NetworkState::class) as? WebSocketDisconnectedState)?.skipReconnect ?: false
    val isSocketConnected : Boolean
        get() = listener.store.state.isWebSocketConnected
    val isSocketDisconnected : Boolean
        get() = listener.store.state.isWebSocketDisconnected

}

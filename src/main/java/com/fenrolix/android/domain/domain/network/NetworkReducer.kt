/*
 * Maps network actions onto NetworkState. Connection-lifecycle actions each produce a fresh state,
 * and every other action returns the given state untouched.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class NetworkReducer : Reducer<NetworkState> {
    override fun reduce(state: NetworkState, action: Action): NetworkState {
        // Non-network actions leave the state as it is, so this reducer can sit beside others that
        // receive the same actions.
        if (action !is NetworkAction) return state
        when (action) {
            is ConnectWebSocketAction -> {
                return WebSocketConnectingState
            }
            is WebSocketConnectionSuccessAction -> {
                // The flows are copied by reference from the action, so observers of the state
                // collect the live streams the action carried.
                return WebSocketConnectedState(
                    isLogin = action.isLogin,
                    connectionStatus = action.connectionStatus,
                    receivedTimeByWebSocketTopic = action.receivedTimeByWebSocketTopic,
                    connectedOption = action.connectedOption
                )
            }
            is WebSocketConnectionFailedAction -> {
                // A failure yields the default disconnected state, unlike a disconnection that
                // records its code or a background disconnect that sets isBackground.
                return WebSocketDisconnectedState()
            }
            is WebSocketDisconnectionSuccessAction -> {
                return WebSocketDisconnectedState(
                    code = action.code
                )
            }
            is BackgroundDisconnectedWebSocketAction -> {
                return WebSocketDisconnectedState(
                    isBackground = true
                )
            }
            else -> return state
        }
    }
}

/*
 * Singleton state that NetworkReducer enters on every ConnectWebSocketAction.
 */
package com.fenrolix.android.domain.domain.network

object WebSocketConnectingState : NetworkState()

/*
 * Suspending connect and disconnect hooks, backed by an AppState store, that SocketDelegator calls
 * when the socket state changes.
 */
package com.fenrolix.android.prex.presentations.base

import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState

interface SocketStatusListener: StoreProvider<AppState> {
    suspend fun onConnected(state: WebSocketConnectedState)
    suspend fun onDisconnected(state: WebSocketDisconnectedState)
}

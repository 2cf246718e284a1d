package com.fenrolix.android.prex.presentations.base

import com.fenrolix.android.domain.domain.network.WebSocketConnectedState
import com.fenrolix.android.domain.domain.network.WebSocketDisconnectedState
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class SubscribeViewModel(store: Store<out AppState>) : BaseViewModel(store), SocketStatusListener, SocketDelegator {
    private var networkJob: Job? = null
    // Set from the view models' connect-state collectors; its setter is the JVM's
    // setLastSocketConnectedTime, so no separate setter function is declared.
    var lastSocketConnectedTime: Long? = null

    /**
     * The view model is its own listener, so subscribeSocketState calls back into its overrides.
     */
    override val listener: SocketStatusListener
        get() = this

    open fun initialize() {
        // Cancel the earlier collector first. Calling initialize twice would otherwise leave two
        // collectors, each firing the callbacks.
        networkJob?.cancel()
        networkJob = scope.launch {
            subscribeSocketState()
        }
    }

    /**
     * Empty defaults, so subclasses override only the callbacks they need.
     */
    override suspend fun onConnected(state: WebSocketConnectedState) {
    }

    override suspend fun onDisconnected(state: WebSocketDisconnectedState) {
    }
}

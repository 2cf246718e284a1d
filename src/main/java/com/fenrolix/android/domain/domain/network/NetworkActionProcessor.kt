package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.entities.adhoc.AdhocPublicVO
import com.fenrolix.android.entities.adhoc.reloadABTestUrgentlyEvent
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

internal class NetworkActionProcessor(
) {
    /**
     * transformLatest cancels the handling of an earlier ConnectWebSocketAction when a new one
     * arrives, so only the latest attempt emits follow-up actions.
     */
    private fun Flow<Action>.connectWebSocket(
    ): Flow<Action> = filterIsInstance<ConnectWebSocketAction>().transformLatest { action ->
        emitAll(flow {
            websocketManager.connectToWebSocket()
            // Waits for the first connection status; that single value picks the success or
            // failure path.
            val isConnected = webSocketRepository.isConnectedChannelFlow().first()
            if(isConnected) {
                emitAll(sideEffectAfterConnectionSuccess())
            } else {
                emitAll(sideEffectAfterConnectionFailed())
            }
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        })
    }

    private fun Flow<Action>.reconnectToPublicWebSocketTransform(
        ): Flow<Action> = filterIsInstance<ReconnectToPublicWebSocketAction>().transformLatest { action ->
        emitAll(flow {
            // The predicate accepts every error, so failures are logged and retried with no
            // practical limit until success or cancellation by a newer reconnect action.
            retry(retries = Long.MAX_VALUE, predicate = { e ->
                println("public socket is not connected")
                true
            }) {
                webSocketRepository.getEvent().reconnectToPublicWebSocket(action.allSymbols)
                emitAll(sideEffectAfterConnectionSuccess())
            }
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        })
    }

    private fun sideEffectAfterConnectionFailed(): Flow<Action> = flow {
        // coroutineScope keeps this flow from completing until work started in the scope has
        // finished.
        coroutineScope {
            // binds the flow collector to this scope for dispatching actions
            ActionFlowCollector(this@flow, this)
            experimentHelper.unregisterReloadEvent()
        }
    }

    private fun sideEffectAfterConnectionSuccess(): Flow<Action> = flow {
        coroutineScope {
            // binds the flow collector to this scope for dispatching actions
            ActionFlowCollector(this@flow, this)
            val reloadEvent: Flow<AdhocPublicVO> = webSocketRepository.getEvent().adhocPublicFlow.reloadABTestUrgentlyEvent()
            experimentHelper.registerReloadEvent(reloadEvent)
        }
    }
}

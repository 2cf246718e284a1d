/*
 * Turns a stream of actions into network side effects: connecting, reconnecting and disconnecting
 * the web socket, registering the urgent A/B-test reload event once a connection succeeds and
 * unregistering it on failure, and pinging domains. Each internal lambda keeps one action type and
 * runs a separate inner flow per action through flatMapMerge, so overlapping actions run
 * concurrently; the actions those flows emit go back into the stream. A connection failure leads
 * to WebSocketConnectionFailedAction, which unregisters the reload event and then emits
 * PingPublicDomainAction. A failed public ping may store or clear an alternative domain in shared
 * preferences and restart the app.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.domain.data.repositories.MaintenanceRepository
import com.fenrolix.android.entities.adhoc.AdhocPublicVO
import com.fenrolix.android.entities.adhoc.reloadABTestUrgentlyEvent
import com.fenrolix.android.entities.websocket.WebSocketConnectionStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.CookieHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.ExperimentHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.core.repository.websocket.WebSocketRepository
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.Clock

/**
 * Implementing HttpErrorHandler by delegation makes its members, such as handle, callable directly
 * on this processor.
 */
class NetworkActionProcessor(
    internal val webSocketRepository: WebSocketRepository,
    internal val maintenanceRepository: MaintenanceRepository,
    internal val userRepository: UserRepository,
    internal val cookieHelper: CookieHelper,
    private val httpErrorHandler: HttpErrorHandler,
    private val remoteConfigRepository: RemoteConfigRepository,
    internal val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    internal val sharedPreferenceHelper: SharedPreferenceHelper,
    internal val deviceHelper: DeviceHelper,
    private val experimentHelper: ExperimentHelper,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    /**
     * Each instance gets its own coroutine scope on PrexDispatchers.default, which is passed with
     * this processor to ActionProcessorMerger and stored in the inherited actionProcessor.
     */
    init {
        val coroutineScope = CoroutineScope(PrexDispatchers.default)
        actionProcessor = ActionProcessorMerger(coroutineScope, this)
    }

    /**
     * Because of flatMapMerge, a new ConnectWebSocketAction does not cancel an earlier connection
     * attempt still in progress; both run side by side.
     */
    internal val connectWebSocket: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<ConnectWebSocketAction>().flatMapMerge {
            flow<Action> {
                connectWebSocketFlow(this)
            }
        }
    }

    internal val reconnectWebSocket: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<ReconnectToPublicWebSocketAction>().flatMapMerge {
            flow<Action> {
                reconnectWebSocketFlow(this)
            }
        }
    }

    internal val connectWebSocketWithLogin: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<ConnectWebSocketWithLoginAction>().flatMapMerge {
            flow<Action> {
                // coroutineScope gives connectWebSocketWithLoginFlow a scope bound to this inner
                // flow, so anything it launches must finish before the flow completes.
                coroutineScope { connectWebSocketWithLoginFlow(this@flow, this, it) }
            }
        }
    }

    internal val disconnectWebSocket: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<DisconnectWebSocketAction>().flatMapMerge {
            flow<Action> {
                disconnectWebSocketFlow(this, it)
            }
        }
    }

    internal val sideEffectAfterConnectionSuccess: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<WebSocketConnectionSuccessAction>().flatMapMerge {
            flow<Action> {
                emitAll(sideEffectAfterConnectionSuccess())
            }
        }
    }

    internal val sideEffectAfterConnectionFailed: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<WebSocketConnectionFailedAction>().flatMapMerge {
            flow<Action> {
                // The reload event is unregistered first, and only then is the public domain ping
                // requested.
                emitAll(sideEffectAfterConnectionFailed())
                emit(PingPublicDomainAction)
            }
        }
    }

    internal val pingPublicDomainAction: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<PingPublicDomainAction>().flatMapMerge {
            flow<Action> {
                // SSLException is caught before the general Exception so that TLS failures pass
                // true, which lets the alternative domain sync run even when no alternative domain
                // is stored yet.
                try {
                    pingPublicDomainAction()
                } catch (e: SSLException) {
                    onPingPublicException(true)
                } catch (e: Exception) {
                    onPingPublicException()
                }
            }
        }
    }

    internal val pingPrimaryDomainAction: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<PingPrimaryDomainAction>().flatMapMerge {
            flow<Action> {
                pingPrimaryDomainAction()
            }
        }
    }

    /**
     * Unlike the flatMapMerge lambdas, transformLatest cancels the previous connection attempt
     * when a new ConnectWebSocketAction arrives. The catch logs the error so that one failed
     * attempt does not end the action stream.
     */
    private fun Flow<Action>.connectWebSocket(
    ): Flow<Action> = filterIsInstance<ConnectWebSocketAction>().transformLatest { action ->
        emitAll(flow {
            connectWebSocketFlow(this)
            // Only the first status emitted after connectWebSocketFlow returns decides between the
            // success and failure side effects.
            val isConnected = webSocketRepository.connectionStatus.first() is WebSocketConnectionStatus.Connected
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
            emitAll(flow<Action> {
                reconnectWebSocketFlow(this)
                emitAll(sideEffectAfterConnectionSuccess())
            }.retry(retries = Long.MAX_VALUE, predicate = { e ->
                println("public socket is not connected")
                true
            }))
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        })
    }

    internal fun sideEffectAfterConnectionFailed(): Flow<Action> = flow {
        coroutineScope {
            // binds the flow collector to this scope for dispatching actions
            ActionFlowCollector(this@flow, this)
            // Removes the reload subscription that sideEffectAfterConnectionSuccess registered.
            experimentHelper.unregisterReloadEvent()
        }
    }

    internal fun sideEffectAfterConnectionSuccess(): Flow<Action> = flow {
        coroutineScope {
            // binds the flow collector to this scope for dispatching actions
            ActionFlowCollector(this@flow, this)
            // The reload event comes from the socket's adhoc public events, so experiments reload
            // only while this socket delivers them.
            val reloadEvent: Flow<AdhocPublicVO> = webSocketRepository.event.adhocPublicFlow.reloadABTestUrgentlyEvent()
            experimentHelper.registerReloadEvent(reloadEvent)
        }
    }

    override fun toString(): String = "NetworkActionProcessor"

    /**
     * Maps a status to follow-up actions. A Disconnected status with skipReconnect only logs.
     * Without skipReconnect, handle gets the first chance, and WebSocketConnectionFailedAction is
     * emitted only when it returns false. Connected and Connecting only log, and any other status
     * emits the failure action.
     */
    internal suspend fun FlowCollector<Action>.processNetworkConnectionFailure(status: WebSocketConnectionStatus) {
        when (status) {
            is WebSocketConnectionStatus.Disconnected -> {
                if (status.skipReconnect) {
                    Logger.d("[WebSocket] skip reconnect")
                } else {
                    if (!handle(this, status))
                        emit(WebSocketConnectionFailedAction)
                }
            }

            is WebSocketConnectionStatus.Connected -> {
                Logger.d("[WebSocket] connected already")
            }

            is WebSocketConnectionStatus.Connecting -> {
                Logger.d("[WebSocket] Connecting")
            }

            else -> emit(WebSocketConnectionFailedAction)
        }
    }

    /**
     * Example: the IP country "id" becomes "ID". If "ID" is not in the enabled list, any stored
     * domain is reset. If it is listed and the stored value is empty, the remote domain is fetched
     * only for an SSL failure. Any exception, including one from the fetches, is logged as a
     * warning and never rethrown.
     */
    internal suspend fun onPingPublicException(isSSLException: Boolean = false) {
        try {
            // Fetch the current alternative domain.
            // If it is not empty, the blocking state is identified, and it will be necessary to fetch the alternative domain.
            val current = sharedPreferenceHelper.load("PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN", "")
            val countries = remoteConfigRepository.secondaryDomainEnableCountries()
            val country = maintenanceRepository.getIPCountry().uppercase()
            Logger.d(
                "Network",
                "Check secondary domain. Current alt = $current / countries = $countries / current country = $country / isSSLException = $isSSLException",
                "IndonesiaBlocking",
            )
            if (!countries.contains(country)) {
                resetAlternativeDomain(current)
                return
            }

            // A stored alternative domain means a block was already detected, so it is refreshed
            // on every failure. Without one, only an SSL failure starts the switch.
            if (current.isNotEmpty() || isSSLException) {
                syncAlternativeDomain(current)
            }
        } catch (e: Exception) {
            Logger.w(
                "Network",
                "Error while setting secondary domain. e = $e",
                "IndonesiaBlocking",
            )
        }
    }

    private suspend fun syncAlternativeDomain(current: String) {
        val domain = remoteConfigRepository.secondaryDomain()
        Logger.d(
            "Network",
            "Sync secondary domain. Remote = $domain",
            "IndonesiaBlocking",
        )

        // When the remote value equals the stored one, nothing is written and the app is not
        // restarted, so repeated ping failures with the same domain cause no restart loop.
        if (domain != current) {
            sharedPreferenceHelper.saveSync("PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN", domain)
            sharedPreferenceHelper.saveSync(
                "PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN_SET_TIME_MILLIS",
                Clock.System.now().toEpochMilliseconds()
            )
            Logger.i(
                "Network",
                "Secondary domain is set to $domain",
                "IndonesiaBlocking",
            )

            // Both values are written with saveSync before the restart.
            deviceHelper.restartApp()
        }
    }

    /**
     * An empty current value means the default endpoint is already in use, so the call does
     * nothing. Otherwise it clears the domain, sets the timestamp to 0L and restarts the app.
     */
    internal fun resetAlternativeDomain(current: String) {
        // if current is not empty, reset it
        if (current.isNotEmpty()) {
            sharedPreferenceHelper.saveSync("PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN", "")
            Logger.i(
                "Network",
                "Secondary domain is reset to default",
                "IndonesiaBlocking",
            )
            sharedPreferenceHelper.saveSync(
                "PREFERENCE_KEY_PUBLIC_ENDPOINT_ALTERNATIVE_DOMAIN_SET_TIME_MILLIS", 0L
            )
            deviceHelper.restartApp()
        }
    }
}

/*
 * Reacts to WebSocket connection status changes by deciding, for each disconnect, whether to
 * report it to the store. Only Disconnected statuses are examined, and a skipReconnect flag ends
 * handling. Otherwise the auth state, the failure flag and the close code choose between
 * dispatching DisconnectWebSocketAction, dispatching BackgroundDisconnectedWebSocketAction, or
 * only logging.
 */
package com.fenrolix.android.prex.presentations.ui

import com.fenrolix.android.domain.domain.auth.AuthState
import com.fenrolix.android.domain.domain.auth.IsLoginProcess
import com.fenrolix.android.domain.domain.network.BackgroundDisconnectedWebSocketAction
import com.fenrolix.android.domain.domain.network.DisconnectWebSocketAction
import com.fenrolix.android.entities.websocket.WebSocketConnectionStatus
import com.fenrolix.core.data.config.WebSocketCloseCode
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.flow.FlowCollector

internal class WebSocketConnectionStatusCollector(private val model: MainViewModel) : FlowCollector<WebSocketConnectionStatus> {
    override suspend fun emit(value: WebSocketConnectionStatus) {
        PrexLog.i("[WebSocket] connection status changed $value")
        // Any status other than Disconnected falls through to the empty branch and is only logged
        // above.
        when (value) {
            is WebSocketConnectionStatus.Disconnected -> when {
                value.skipReconnect -> {
                    PrexLog.d("[WebSocket] reconnect is skipped")
                }
                else -> {
                    // Auth state is read from the store at event time, and a login in progress
                    // switches to the narrower branch below.
                    if (model.store.state.findState(AuthState::class) !is IsLoginProcess) {
                        PrexLog.d("[WebSocket] disconnected (not a login process)")

                        when {
                            // Failure is tested before any code, so a failure disconnect carrying
                            // 1013 or 1005 still takes this branch rather than the code branches.
                            value.byOnFailure -> {
                                PrexLog.i("[WebSocket] disconnected by failure but reconnect")
                                // Foreground dispatches the close code; background reports a background disconnect
                                if (model.isMainActivityStarted) {
                                    model.dispatch(DisconnectWebSocketAction(code = value.code))
                                } else {
                                    model.dispatch(BackgroundDisconnectedWebSocketAction)
                                }
                            }
                            // Example: with no login in progress, byOnFailure false and code 1013
                            // (TRY_AGAIN_LATER) lead to DisconnectWebSocketAction(code = 1013) in
                            // either foreground or background.
                            value.code == WebSocketCloseCode.TRY_AGAIN_LATER.code -> {
                                PrexLog.i("[WebSocket] disconnected with 1013 (session expired by server)")
                                model.dispatch(DisconnectWebSocketAction(code = value.code))
                            }
                            value.code == WebSocketCloseCode.NO_STATUS_CODE.code -> {
                                PrexLog.i("[WebSocket] disconnected with 1005 (no status code by server)")
                                model.dispatch(DisconnectWebSocketAction(code = value.code))
                            }
                            else -> {
                                // Other codes without a failure produce no action.
                                PrexLog.i("[WebSocket] disconnected not by onFailure with code ${value.code} (need check)")
                            }
                        }
                    } else {
                        // During a login process only 1005 is dispatched, and every other code
                        // gets only a log line.
                        if (value.code == WebSocketCloseCode.NO_STATUS_CODE.code) {
                            PrexLog.i("[WebSocket] disconnected with 1005 (no status code by server) when IsLoginProcess")
                            model.dispatch(DisconnectWebSocketAction(code = value.code))
                        } else {
                            PrexLog.d("[WebSocket] disconnected for reconnect")
                        }
                    }
                }
            }
            else -> {}
        }
    }
}

/*
 * Converts HTTP and WebSocket failures into Redux actions emitted into the caller's FlowCollector,
 * reading authentication and maintenance state from the store. The HTTP handler returns true
 * exactly when it emitted an action for the error. The WebSocket handler always returns false,
 * even when it emits. The store must be assigned before any handler runs.
 */
package com.fenrolix.android.prex.etc

import com.fenrolix.android.domain.domain.auth.RequestLogoutAction
import com.fenrolix.android.domain.domain.global.RequestHttpErrorHandleAction
import com.fenrolix.android.domain.domain.maintenance.InitialMaintenanceState
import com.fenrolix.android.domain.domain.maintenance.MaintenanceState
import com.fenrolix.android.domain.domain.maintenance.RestartAppDueToMaintenanceAction
import com.fenrolix.android.domain.domain.message.ShowCommonToastStringAction
import com.fenrolix.android.domain.domain.message.ShowSeeDetailDialogAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.entities.websocket.WebSocketConnectionStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.Logger
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector
import javax.inject.Inject

class HttpErrorHandlerImpl @Inject constructor() : HttpErrorHandler {

    /**
     * This must be assigned before handle is called, because both handlers read store.state.
     */
    lateinit var store: Store<out AppState>

    /**
     * Returns true only in the two branches that emit: a 401 while authenticated, or a 503 that is
     * not symbol- or boost-level when no maintenance check or run is active.
     */
    override suspend fun handle(
        collector: FlowCollector<Action>, exception: HttpResponseException
    ): Boolean { with(collector) { return when (val expRawCode = exception.rawCode) {
        // A 401 received while logged out is only logged and returns false; when authenticated,
        // isAuthenticated is always true at the point of emitting.
        HttpResponseStatus.Unauthorized.code -> {
            if (store.state.isAuthenticated.not()) {
                Logger.d(
                    tag = "Global",
                    message = "Unauthorized error while logout state. e : $exception"
                )
                false
            } else {
                emit(
                    RequestHttpErrorHandleAction(
                        httpException = exception,
                        isAuthenticated = store.state.isAuthenticated
                    )
                )
                true
            }
        }

        HttpResponseStatus.Unavailable.code -> {
            // The body is parsed in both the V2 and V1 error formats, and either parse may yield
            // null, which is why the comparisons below use safe calls.
            val errorV2 = exception.parseIntoErrorBodyV2()?.error
            val errorV1 = exception.parseIntoErrorBodyV1()

            // A 503 naming a temporarily unavailable symbol or boost, in the V2 type, the V2
            // details or the V1 error, returns false without starting a maintenance restart.
            if (errorV2?.type == UNAVAILABLE_SYMBOL) return false
            if (errorV2?.details == UNAVAILABLE_SYMBOL) return false
            if (errorV1?.error == UNAVAILABLE_SYMBOL) return false

            if (errorV2?.type == UNAVAILABLE_BOOST) return false
            if (errorV2?.details == UNAVAILABLE_BOOST) return false
            if (errorV1?.error == UNAVAILABLE_BOOST) return false

            // A restart is emitted only when no maintenance check or run is already active, so
            // repeated 503s do not trigger repeated restarts.
            if (store.state.isMaintenanceCheckingOrProgress)
                false
            else {
                emit(
                    RestartAppDueToMaintenanceAction(
                        isMaintenanceInProgress = true
                    )
                )
                true
            }
        }

        else -> {
            false
        }
    } } }

    /**
     * For WebSocket disconnects, the handler emits at most one action per call and always returns
     * false.
     */
    override suspend fun handle(
        collector: FlowCollector<Action>, status: WebSocketConnectionStatus.Disconnected
    ): Boolean { with(collector) {
        when (status.code) {
            HttpResponseStatus.Unauthorized.code -> {
                // Unlike the HTTP path, a 401 here forces a logout without checking whether the
                // user is authenticated, and the logout is marked as not user-initiated.
                emit(RequestLogoutAction(isFromUserAction = false))
            }

            HttpResponseStatus.Unavailable.code -> {
                val maintenanceState = store.state.findState(MaintenanceState::class)
                // A restart needs both conditions: no maintenance check or run is active, and the
                // maintenance state is not InitialMaintenanceState. A null result from findState
                // is not InitialMaintenanceState, so it also leads to the restart.
                if (store.state.isMaintenanceCheckingOrProgress.not())
                    if (maintenanceState is InitialMaintenanceState)
                        Unit
                    else {
                        emit(
                            RestartAppDueToMaintenanceAction(
                                isMaintenanceInProgress = true
                            )
                        )
                    }
            }

            else -> {
                // Any other disconnect code shows a fixed toast message.
                emit(
                    ShowCommonToastStringAction(
                        message = "App is being refreshed due to connection issues."
                    )
                )
            }
        }

        return false
    } }

    /**
     * The dialog's detail text joins the status code, the status message and the exception
     * message, for example 503, "Service Unavailable" and "timeout" give "503 Service Unavailable
     * timeout".
     */
    override suspend fun showDetailErrorPopup(
        collector: FlowCollector<Action>,
        exception: HttpResponseException,
        description: String
    ) {
        collector.emit(
            ShowSeeDetailDialogAction(
                title = "Error",
                content = description,
                detailContent = "${exception.status.code} ${exception.status.msg} ${exception.message}",
                rightBtnText = "Dismiss",
                leftBtnText = "See detail",
            )
        )
    }

    /**
     * These values are compared against the V2 error type, the V2 error details and the V1 error
     * field when handling a 503.
     */
    companion object {
        private const val UNAVAILABLE_BOOST = "TemporarilyUnavailableBoost"
        private const val UNAVAILABLE_SYMBOL = "TemporarilyUnavailableSymbol"
    }
}

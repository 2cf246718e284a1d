/*
 * Opens the private WebSocket for a user who has just logged in and turns the result into actions.
 * On success it fetches device-specific user data and the VIP trial referrer at the same time. It
 * then emits LoginSuccessAction, which carries the user details from the incoming action and the
 * repository's event flows, followed by WebSocketConnectionSuccessAction. On failure it reports
 * the connection failure and then emits LogoutSuccessAction.
 */
package com.fenrolix.android.domain.domain.network

import com.fenrolix.android.domain.domain.auth.LoginSuccessAction
import com.fenrolix.android.domain.domain.auth.LogoutSuccessAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.Logger
import com.fenrolix.core.getLogTag
import com.fenrolix.core.repository.websocket.WebSocketConnector
import com.fenrolix.core.repository.websocket.connectPrivateWebSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NetworkActionProcessor.connectWebSocketWithLoginFlow(
    flowCollector: FlowCollector<Action>,
    coroutineScope: CoroutineScope,
    action: ConnectWebSocketWithLoginAction
) {
    // This wrapper serves as the scope for the async lookups below and as the target of every emit
    // in this function.
    val actionCollector = ActionFlowCollector.invoke(flowCollector, coroutineScope)
    Logger.i("WebSocket", "${this.getLogTag()} request connectPrivateWebSocket", null, "Connect")
    // connectPrivateWebSocket is an extension on WebSocketConnector, so the repository is cast to
    // that type to call it.
    val result = (webSocketRepository as WebSocketConnector).connectPrivateWebSocket()
    if (result) {
        Logger.i("WebSocket", "${this.getLogTag()} connectPrivateWebSocket success", null, "Connect")
        // Both lookups start here and run side by side. They are awaited only while
        // LoginSuccessAction is being built, so its emission waits for both to finish.
        val deviceSpecificUserData = actionCollector.async {
            userRepository.getDeviceSpecificUserData(action.user.userId)
        }
        val userVipTrialReferrer = actionCollector.async {
            userRepository.getUserVipTrialReferrer()
        }
        val user = action.user
        val userBlockInfo = action.userBlockInfo
        val userKycStatus = action.userKycStatus
        val userTier = action.userTier
        val userStripBanner = action.stripBanner
        actionCollector.emit(
            LoginSuccessAction(
                user,
                userBlockInfo,
                userKycStatus,
                userTier,
                webSocketRepository.event.userAlertsFlow,
                webSocketRepository.event.newPositionInsertFlow,
                webSocketRepository.event.notificationUpdateFlow,
                deviceSpecificUserData.await(),
                userStripBanner,
                userVIPReferrerVO = userVipTrialReferrer.await()
            )
        )
        // This is emitted after LoginSuccessAction, with the login flag set to true because only
        // the private connection was attempted.
        actionCollector.emit(
            WebSocketConnectionSuccessAction(
                true,
                webSocketRepository.connectionStatus,
                webSocketRepository.timeRecorder.receivedTimeByTopic,
                webSocketRepository.connectedOption
            )
        )
    } else {
        Logger.w("WebSocket", "${this.getLogTag()} connectPrivateWebSocket failed", null, "Connect")
        val lastStatus = webSocketRepository.lastStatus
        actionCollector.processNetworkConnectionFailure(lastStatus)
        // A failed private connection falls back to the logged-out state.
        actionCollector.emit(LogoutSuccessAction)
    }
}

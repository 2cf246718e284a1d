package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.asset.AssetRefreshAction
import com.fenrolix.android.domain.domain.earn.RequestEarnPrivateInfoAction
import com.fenrolix.android.domain.domain.global.GetI18nRegulationPolicyAction
import com.fenrolix.android.domain.domain.network.ConnectWebSocketWithLoginAction
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.localization.Localization
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.repository.websocket.assetWebSocketTopicRequester
import com.fenrolix.core.repository.websocket.earnWebSocketTopicRequester
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class AuthActionProcessor : ActionProcessor<AppState>(), HttpErrorHandler {

    // Loads the user's data in parallel, emits the login action and stores the session details.
    private suspend fun emitActionsAfterLogin(
        userVO: UserVO,
        flowableCollector: FlowCollector<Action>,
        isExtendSession: Boolean,
        isAutoLogin: Boolean
    ): UserVO = coroutineScope {
        val userBlockInfo = async { authRepository.getUserBlockInfo() }
        val userKycStatus = async { authRepository.getUserKycStatus() }
        val userTier = async { authRepository.getUserTier() }
        val user = async { authRepository.getUserInfo(userVO) }
        val userVipTrialReferrer = async { authRepository.getUserVipTrialReferrer() }
        val stripBanner = async { authRepository.getUserStripBanner() }
        // Starts only after getUserInfo finishes, because it needs that user. The other requests
        // run concurrently.
        val deviceSpecificUserData = async { authRepository.getDeviceSpecificUserData(user.await()) }

        // Runs while the requests above are still in flight. It is cleared even if they later
        // fail.
        encryptedSharedPreferences.saveNullable("AUTH_TOKEN_KEY", null)

        // A fresh login does not use device data or the VIP trial referrer. coroutineScope still
        // waits for those requests, and a failure in any of them cancels the rest and fails the
        // whole call.
        val action: Action = if (!isExtendSession && !isAutoLogin) {
            ConnectWebSocketWithLoginAction(
                user.await(),
                userBlockInfo.await(),
                userKycStatus.await(),
                userTier.await(),
                stripBanner.await()
            )
        } else {
            val loginUser = user.await()
            val blockInfo = userBlockInfo.await()
            val kycStatus = userKycStatus.await()
            val tier = userTier.await()
            val banner = stripBanner.await()
            val userAlertsFlow = webSocketRepository.event.userAlertsFlow
            val newPositionInsertFlow = webSocketRepository.event.newPositionInsertFlow
            val notificationUpdateFlow = webSocketRepository.event.notificationUpdateFlow
            val deviceData = deviceSpecificUserData.await()
            val vipTrialReferrer = userVipTrialReferrer.await()
            LoginSuccessAction(
                loginUser,
                blockInfo,
                kycStatus,
                tier,
                userAlertsFlow,
                newPositionInsertFlow,
                notificationUpdateFlow,
                deviceData,
                banner,
                isAutoLogin,
                isExtendSession,
                vipTrialReferrer
            )
        }
        // Emitted before the Datadog user and the session times below are set, so handling of this
        // action runs before they are written.
        flowableCollector.emit(action)

        val loggedInUser = user.await()
        datadogHelper.setUserInfo(
            loggedInUser.userId.toString(),
            loggedInUser.email,
            loggedInUser.name,
            mapOf(
                "deviceId" to deviceHelper.getUUID(),
                "prexInstallationID" to deviceHelper.prexInstallationId()
            )
        )
        // A missing sessionExpireAt is stored as 0L. A missing refresh trigger is stored the same
        // way below.
        sharedPreference.save(
            "PREFERENCE_KEY_SESSION_EXPIRED_AT_TIME_IN_NANO",
            loggedInUser.sessionExpireAt?.epochTimeInNano() ?: 0L
        )
        sharedPreference.save(
            "PREFERENCE_KEY_SESSION_MAYBE_REFRESH_AT_TIME_IN_NANO",
            loggedInUser.sessionRefreshTriggerAfter?.epochTimeInNano() ?: 0L
        )

        flowableCollector.emit(GetI18nRegulationPolicyAction)

        // An extended session refreshes the asset and earn data that the previous session loaded
        if (isExtendSession) {
            flowableCollector.emit(AssetRefreshAction(assetWebSocketTopicRequester, loggedInUser))
            flowableCollector.emit(RequestEarnPrivateInfoAction(earnWebSocketTopicRequester))
        }

        val systemLanguage = deviceHelper.getSystemLanguage()
        // On every login, the language passed to changeLanguage follows the device system language
        // as matched by findCurrentLanguage.
        authRepository.changeLanguage(Localization.findCurrentLanguage(systemLanguage).code)
        // Returns the user from getUserInfo, not the userVO passed in.
        loggedInUser
    }

    /**
     * Unlike emitActionsAfterLogin, an extended session here refreshes earn data only, not assets.
     */
    private suspend fun emitActionsAfterMFALogin(
        flowableCollector: FlowCollector<Action>,
        isExtendSession: Boolean = false,
        isAutoLogin: Boolean = false
    ) {
        coroutineScope {
            flowableCollector.emit(GetI18nRegulationPolicyAction)
            if (isExtendSession) {
                flowableCollector.emit(RequestEarnPrivateInfoAction(earnWebSocketTopicRequester))
            }
        }
    }
}

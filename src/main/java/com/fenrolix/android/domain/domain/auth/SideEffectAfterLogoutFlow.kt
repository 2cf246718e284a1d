/*
 * Performs the cleanup after logout as one sequential run in the caller's coroutine: two actions
 * are emitted, repositories and helpers drop per-user state, and DismissDialogAction is emitted
 * last. A throw from any step skips every later step, including the dismissal.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.domain.domain.message.DismissDialogAction
import com.fenrolix.android.domain.domain.rewardHub.ClearRewardHubTasksAction
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class SideEffectAfterLogoutFlow(
    private val processor: AuthActionProcessor,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // Device-specific data for userId 0 is loaded and emitted before any store or helper is
        // cleared.
        collector.emit(
            DeviceSpecificUserDataChangedAction(
                userId = 0,
                deviceSpecificUserData = processor.userRepository.getDeviceSpecificUserData(
                    userId = 0
                )
            ),
        )
        collector.emit(ClearRewardHubTasksAction)
        processor.webSocketRepository.clearPrivateTables()
        processor.earnRepository.clearAllCache()
        // Clear user info from Datadog, keeping only device identifiers
        processor.datadogHelper.setUserInfo(
            null,
            null,
            null,
            mapOf(
                "deviceId" to processor.deviceHelper.getUUID(),
                "prexInstallationID" to processor.deviceHelper.prexInstallationId()
            )
        )
        processor.analyticsHelper.resetUserId()
        processor.experimentHelper.resetUserId()
        processor.pushHelper.logout()
        processor.encryptedSharedPreferences.remove("USER_ID")
        processor.resetWebViewAppInfo()
        // Emitted only after every cleanup call above has returned without throwing.
        collector.emit(DismissDialogAction)
    }
}

/*
 * Registers the user for a launch airdrop identified by its symbol. It sends an analytics click
 * event, then posts the registration with a device id derived from the user id. It then fetches
 * the airdrop list again and emits it, followed by a success snackbar naming the symbol.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.dto.LaunchAirdropRegisterRequestDTO
import kotlinx.coroutines.flow.FlowCollector

suspend fun ChallengeActionProcessor.handleRegisterLaunchAirdrop(
    collector: FlowCollector<Action>,
    action: RegisterLaunchAirdropAction,
) {
    analyticsHelper.sendEvent(
        AnalyticsEvent.AirdropRegisterClick,
        mapOf(
            AnalyticsEventParam.Symbol to action.symbol,
        ),
    )
    // Runs after the analytics event, so the click is recorded even if this call throws; a throw
    // here skips the refetch and both emitted actions.
    challengeRepository.registerLaunchAirdrop(
        symbol = action.symbol,
        requestBody = LaunchAirdropRegisterRequestDTO(
            deviceId = deviceHelper.getUUID(action.userId.toString()),
        ),
    )
    val launchAirdrops = challengeRepository.getLaunchAirdrops()
    collector.emit(
        RegisterLaunchAirdropSuccessAction(
            launchAirdrops = launchAirdrops,
        )
    )

    collector.emit(
        ShowBasicSnackBarAction(
            localStartIconType = LocalStartIconType.SUCCESS,
            message = "You are now registered in the ${action.symbol} Launch Airdrop.",
        )
    )
}

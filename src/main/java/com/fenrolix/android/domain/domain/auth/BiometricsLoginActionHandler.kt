/*
 * Turns a BiometricsLoginAction into follow-up actions. It records an analytics event, then
 * returns the processor's biometric auth flow with removal and session extension turned off.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class BiometricsLoginActionHandler(private val processor: AuthActionProcessor) : (Action) -> Flow<Action> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(action: Action): Flow<Action> {
        // Throws ClassCastException for any other action type.
        val loginAction = action as BiometricsLoginAction
        // Sent when invoke runs, before the returned flow is collected.
        processor.analyticsHelper.sendEvent(
            if (loginAction.isStartedAutomatically) AnalyticsEvent.BiometricInitialTry else AnalyticsEvent.BiometricUnlockClick,
            mapOf(AnalyticsEventParam.EventLocation to "biometric_session_expired_page"),
        )
        // Upstream failures are printed and end the flow without emitting an action.
        return processor.biometricsAuthFlow(isRemoveBiometric = false, isExtendSession = false).catch { error ->
            println("[Redux] Uncaught exception: $error while processing $action")
        }
    }
}

/*
 * Sends a biometric analytics event, then returns the processor's biometric flow in
 * session-extension mode, logging any failure instead of propagating it.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class ExtendSessionHandler internal constructor(private val processor: AuthActionProcessor) {
    internal fun handle(action: Action): Flow<Action> {
        val action_ = action as BiometricsExtendSessionAction
        // An automatic start is counted as an initial try and a user-started one as an unlock
        // click, and both carry the same page location.
        val analyticsEvent = if(action_.isStartedAutomatically)
            AnalyticsEvent.BiometricInitialTry
        else {
            AnalyticsEvent.BiometricUnlockClick
        }
        // The event is sent as soon as handle is called, before anyone collects the returned flow.
        processor.analyticsHelper.sendEvent(
            analyticsEvent,
            mapOf(
                AnalyticsEventParam.EventLocation to "biometric_session_update_page"
            )
        )
        // A failure upstream ends the flow after it is logged, so no error action reaches the
        // downstream collector.
        return processor.biometricsAuthFlow(
            isRemoveBiometric = false, isExtendSession = true
        )
            .catch { e: Throwable -> ExtendSessionErrorHandler(action_).handle(this, e) }
    }
}

/*
 * Sends the biometric sign-out click analytics event through the processor's analytics helper,
 * tagged with the session-update page as its event location. Nothing is emitted to the collector.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class BiometricsClickLogoutBtnAnalytics(private val processor: AuthActionProcessor) {
  @Suppress("RedundantSuspendModifier")
  suspend operator fun invoke(collector: FlowCollector<Action>) {
    processor.analyticsHelper.sendEvent(
      event = AnalyticsEvent.BiometricSignOutClick,
      params = mapOf(AnalyticsEventParam.EventLocation to "biometric_session_update_page")
    )
  }
}

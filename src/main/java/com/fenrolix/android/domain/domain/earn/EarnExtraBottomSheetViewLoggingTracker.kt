/*
 * Reports that the earn extra bottom sheet was shown, passing the action's APR list as the sole
 * analytics parameter; no action is emitted.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<in Action>.trackEarnExtraBottomSheetView(
    processor: EarnActionProcessor,
    action: EarnExtraBottomSheetViewLoggingAction
) {
    processor.analyticsHelper.sendEvent(AnalyticsEvent.EarnExtraBottomSheetView, mapOf(AnalyticsEventParam.AprList to action.aprList))
}

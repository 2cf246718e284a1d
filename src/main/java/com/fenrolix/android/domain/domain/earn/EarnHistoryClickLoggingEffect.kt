/*
 * Sends one EarnHistoryClick analytics event whose parameters are the cumulative earnings,
 * estimated earnings and USDT balance carried by the action.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class EarnHistoryClickLoggingEffect(
    private val processor: EarnActionProcessor,
    private val action: EarnHistoryClickLoggingAction,
) {
    /**
     * Emits no actions into the collector; the analytics call is its only effect.
     */
    suspend operator fun FlowCollector<Action>.invoke() {
        processor.analyticsHelper.sendEvent(
            event = AnalyticsEvent.EarnHistoryClick,
            params = mapOf(
                AnalyticsEventParam.CumulativeEarnings to action.cumulativeEarnings,
                AnalyticsEventParam.EstimatedEarnings to action.estimatedEarnings,
                AnalyticsEventParam.UsdtBalance to action.usdtBalance,
            ),
        )
    }
}

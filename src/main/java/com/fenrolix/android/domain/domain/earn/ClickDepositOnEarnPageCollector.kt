/*
 * Sends an EarnDepositClick analytics event carrying the balance, base and extra APR, estimated
 * and cumulative earnings, and button text from the ClickDepositOnEarnPage action. It emits
 * nothing into the collector.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ClickDepositOnEarnPageCollector(
    private val processor: EarnActionProcessor,
    private val action: ClickDepositOnEarnPage
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // with(action) lets the map read the action's fields unqualified, so usdtBalance and the
        // other values come from the action, not from the processor.
        with(action) {
            processor.analyticsHelper.sendEvent(
                event = AnalyticsEvent.EarnDepositClick,
                mapOf(
                    AnalyticsEventParam.UsdtBalance to usdtBalance,
                    AnalyticsEventParam.BaseAPR to baseAprPercent,
                    AnalyticsEventParam.ExtraAPR to extraAprPercent,
                    AnalyticsEventParam.EstimatedEarnings to expectedNextEarnings,
                    AnalyticsEventParam.CumulativeEarnings to cumulativeUsdt,
                    AnalyticsEventParam.ButtonText to buttonText
                )
            )
        }

    }

}

/*
 * Records a StakeButtonClick analytics event whose seven parameters copy the action's APR, symbol,
 * reward amount, total and own quantities, VIP status and VIP APR; nothing is emitted to the
 * collector.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal fun logStakeButtonClick(
    processor: EarnActionProcessor,
    collector: FlowCollector<Action>,
    action: StakeButtonClickLoggingAction
) {
    with(processor) {
        // Values are passed exactly as the action holds them, with no formatting or null check
        // here.
        analyticsHelper.sendEvent(
            AnalyticsEvent.StakeButtonClick,
            mapOf(
                AnalyticsEventParam.APR to action.apr,
                AnalyticsEventParam.Symbol to action.symbol,
                AnalyticsEventParam.RewardAmount to action.rewardAmount,
                AnalyticsEventParam.TotalQuantity to action.totalQuantity,
                AnalyticsEventParam.MyQuantity to action.myQuantity,
                AnalyticsEventParam.VipStatus to action.vipStatus,
                AnalyticsEventParam.APRVip to action.aprVIP
            )
        )
    }
}

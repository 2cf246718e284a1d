/*
 * Reports a click on the stake page's total reward as one analytics event, sent through the
 * processor's analytics helper with three parameters from the action.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class StakePageYourTotalRewardClickLogger(
    private val processor: EarnActionProcessor,
    private val action: StakePageYourTotalRewardClickLoggingAction
) {
    suspend fun invoke(collector: FlowCollector<Action>) {
        // Symbol, multiplier and reward amount text are copied directly from the action, and the
        // reward goes under the AmountUSDT key. No action is emitted to the collector.
        processor.analyticsHelper.sendEvent(
            event = AnalyticsEvent.StakePageYourTotalRewardClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to action.symbol,
                AnalyticsEventParam.MultipliedBy to action.multipliedBy,
                AnalyticsEventParam.AmountUSDT to action.yourTotalRewardAmountText
            )
        )
    }
}

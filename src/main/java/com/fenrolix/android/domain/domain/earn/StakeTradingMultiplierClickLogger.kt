/*
 * Reports a trading multiplier click as one analytics event, sent through the processor's
 * analytics helper with three parameters taken from the action.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class StakeTradingMultiplierClickLogger(
    private val processor: EarnActionProcessor,
    private val action: StakeTradingMultiplierClickLoggingAction
) {
    suspend fun invoke(collector: FlowCollector<Action>) {
        // The action's symbol, multiplier and total trading volume are sent as given, and the
        // collector is left untouched, so this step emits no action.
        processor.analyticsHelper.sendEvent(
            event = AnalyticsEvent.StakeTradingMultiplierClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to action.symbol,
                AnalyticsEventParam.MultipliedBy to action.multipliedBy,
                AnalyticsEventParam.TotalTradingVolume to action.totalTradingVolume
            )
        )
    }
}

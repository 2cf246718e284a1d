/*
 * Sends the StakeTradingMultiplierDepositButtonClick analytics event with no parameters and emits
 * no action to the collector.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class StakeTradingMultiplierDepositButtonClickLogger(
    private val processor: EarnActionProcessor
) {
    suspend fun invoke(collector: FlowCollector<Action>) {
        // This logger reads nothing from an action, so it takes only the processor.
        processor.analyticsHelper.sendEvent(
            event = AnalyticsEvent.StakeTradingMultiplierDepositButtonClick,
        )
    }
}

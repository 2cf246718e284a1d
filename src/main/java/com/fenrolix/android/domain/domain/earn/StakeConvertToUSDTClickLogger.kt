/*
 * Sends one analytics event, StakeConvertToUSDTClick, through the processor's analytics helper,
 * with the action's symbol as its only parameter.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class StakeConvertToUSDTClickLogger(
    private val processor: EarnActionProcessor,
    private val action: StakeConvertToUSDTClickLoggingAction
) {
    suspend fun invoke(collector: FlowCollector<Action>) {
        // The collector goes unused, so no action reaches the flow and state stays as it was after
        // this call.
        processor.analyticsHelper.sendEvent(
            event = AnalyticsEvent.StakeConvertToUSDTClick,
            params = mapOf(AnalyticsEventParam.Symbol to action.symbol)
        )
    }
}

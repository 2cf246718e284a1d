/*
 * Sends the StakeBecomeVipClick analytics event through the processor's analyticsHelper, with the
 * action's symbol as its only parameter; nothing is emitted to the collector.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal fun logStakeBecomeVipClick(
    processor: EarnActionProcessor,
    collector: FlowCollector<Action>,
    action: StakeBecomeVipClickLoggingAction
) {
    with(processor) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.StakeBecomeVipClick,
            mapOf(
                AnalyticsEventParam.Symbol to action.symbol
            )
        )
    }
}

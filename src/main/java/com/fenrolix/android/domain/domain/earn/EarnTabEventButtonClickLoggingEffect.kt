/*
 * Sends one EarnTabEventButtonClick analytics event with a single EventType parameter, the
 * loggingName of the tab stored in the action; nothing is emitted into the collector.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class EarnTabEventButtonClickLoggingEffect(
    private val processor: EarnActionProcessor,
    private val action: EarnTabEventButtonClickLoggingAction,
) {
    suspend operator fun FlowCollector<Action>.invoke() {
        processor.analyticsHelper.sendEvent(
            event = AnalyticsEvent.EarnTabEventButtonClick,
            params = mapOf(
                AnalyticsEventParam.EventType to action.clickedTab.loggingName,
            ),
        )
    }
}

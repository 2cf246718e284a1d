/*
 * Sends an analytics event for an earn FAQ click, carrying the FAQ title as its only parameter;
 * the collector receives no action.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<in Action>.trackEarnFaqClick(
    processor: EarnActionProcessor,
    action: EarnFAQClickLoggingAction
) {
    processor.analyticsHelper.sendEvent(AnalyticsEvent.EarnFaqClick, mapOf(AnalyticsEventParam.FaqTitle to action.faqTitle))
}

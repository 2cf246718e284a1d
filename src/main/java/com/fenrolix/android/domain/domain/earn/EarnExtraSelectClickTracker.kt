/*
 * Logs an earn extra selection click to analytics with four parameters taken from the action; no
 * follow-up action is emitted.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<in Action>.trackEarnExtraSelectClick(
    processor: EarnActionProcessor,
    action: EarnExtraSelectClick
) {
    // Keys map one-to-one to action fields; new fields reach analytics only if added here.
    processor.analyticsHelper.sendEvent(AnalyticsEvent.EarnExtraSelectClick, mapOf(
        AnalyticsEventParam.ListOrder to action.listOrder,
        AnalyticsEventParam.AprName to action.aprName,
        AnalyticsEventParam.AprText to action.aprText,
        AnalyticsEventParam.AprPeriodText to action.aprPeriodText
    ))
}

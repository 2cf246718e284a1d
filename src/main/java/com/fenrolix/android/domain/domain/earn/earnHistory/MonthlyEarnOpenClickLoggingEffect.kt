/*
 * Reports a monthly-earnings open click as one analytics event, tagged with the action's year,
 * month, yearly cumulative earnings and monthly cumulative earnings.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class MonthlyEarnOpenClickLoggingEffect(
    private val processor: EarnHistoryActionProcessor,
    private val action: MonthlyEarnOpenClickLoggingAction
) {
    /**
     * Emits no follow-up actions; the FlowCollector receiver just lets it be called from within an
     * action flow.
     */
    suspend operator fun FlowCollector<in Action>.invoke() {
        processor.analyticsHelper.sendEvent(
            AnalyticsEvent.MonthlyEarnCheckOpenClick,
            mapOf(
                AnalyticsEventParam.Year to action.year,
                AnalyticsEventParam.Month to action.month,
                AnalyticsEventParam.CumulativeEarnings to action.yearlyCumulativeEarnings,
                AnalyticsEventParam.MonthlyEarning to action.monthlyCumulativeEarnings
            )
        )
    }
}

package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinUtils.datetime.toLocalDateTimeString

/**
 * Logs a detail click with the date as yyyy-MM-dd, the daily cumulative earnings, and the selected
 * currency as the tab.
 */
internal suspend fun EarnHistoryActionProcessor.dailyEarnOpenClickLoggingAction(action: DailyEarnOpenClickLoggingAction) {
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.EarnHistoryPageDetailClick,
        data = mapOf(
            AnalyticsEventParam.Date to action.timeStamp.toLocalDateTimeString(outputFormat = "yyyy-MM-dd"),
            AnalyticsEventParam.DailyEarning to action.dailyCumulativeEarnings,
            AnalyticsEventParam.EarnHistoryTab to action.selectedCurrency,
        )
    )
}

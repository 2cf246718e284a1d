/*
 * Holds the date, cumulative earning and currency of a daily-earnings tap in the earn history; an
 * extension on the history processor sends them as one analytics detail-click event.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinUtils.datetime.toLocalDateTimeString

data class DailyEarnOpenClickLoggingAction(
    val timeStamp: Instant,
    val dailyCumulativeEarnings: PrexNumber,
    val selectedCurrency: String
): EarnHistoryAction()

internal suspend fun EarnHistoryActionProcessor.dailyEarnOpenClickLoggingAction(action: DailyEarnOpenClickLoggingAction) {
    /**
     * Only the yyyy-MM-dd date of the instant is sent; the selected currency fills the history-tab
     * parameter.
     */
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.EarnHistoryPageDetailClick,
        params = mapOf(
            AnalyticsEventParam.Date to action.timeStamp.toLocalDateTimeString(pattern = "yyyy-MM-dd"),
            AnalyticsEventParam.DailyEarning to action.dailyCumulativeEarnings,
            AnalyticsEventParam.EarnHistoryTab to action.selectedCurrency,
        )
    )
}

/*
 * Reports how long the TP/SL chart web view took from opening to finishing its load, tagged with
 * the event location. It only sends analytics and emits no action.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam

internal suspend fun sendTpSlChartOpenToLoadFinishTime(
    processor: CloseActionProcessor,
    action: TpSlChartOpenToLoadFinishTimeAction
) {
    // The millisecond value is sent exactly as received, with no rounding or validation here.
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.ChartWebViewLoaded,
        params = mapOf(
            AnalyticsEventParam.LoadingTime to action.chartOpenToLoadFinishTimeInMillis,
            AnalyticsEventParam.EventLocation to action.eventLocation
        )
    )
}

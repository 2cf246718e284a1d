/*
 * Records the chart web view's loading time in analytics, tagged with the trade page location,
 * then emits a FinishTraceChartUiLoadingAction carrying the action's finished time.
 */
package com.fenrolix.chart.domain

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.finishTraceChartDataLoading(
    processor: ChartActionProcessor,
    action: FinishTraceChartDataLoadingAction
) {
    processor.analyticsHelper.sendEvent(
        AnalyticsEvent.ChartWebViewLoaded,
        mapOf(
            AnalyticsEventParam.LoadingTime to action.loadingDuration,
            AnalyticsEventParam.EventLocation to "trade_page"
        )
    )
    // The event is sent before this emit, so it is recorded even if the emit fails.
    emit(
        FinishTraceChartUiLoadingAction(
            action.finishedTime
        )
    )
}

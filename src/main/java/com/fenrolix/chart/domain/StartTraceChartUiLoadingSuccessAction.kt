/*
 * Success counterpart of StartTraceChartUiLoadingAction, carrying the start instant that was
 * recorded.
 */
package com.fenrolix.chart.domain

import kotlinx.datetime.Instant

data class StartTraceChartUiLoadingSuccessAction(
    val startTime: Instant
): ChartAction()

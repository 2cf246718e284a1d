/*
 * Action reporting a finished chart data load, with its duration and end instant.
 */
package com.fenrolix.chart.domain

import kotlinx.datetime.Instant

data class FinishTraceChartDataLoadingAction(
    val loadingDuration: Long,
    val finishedTime: Instant,
): ChartAction()

/*
 * Action asking to begin tracing chart UI loading from the given instant.
 */
package com.fenrolix.chart.domain

import kotlinx.datetime.Instant

data class StartTraceChartUiLoadingAction(
    val startTime: Instant,
): ChartAction()

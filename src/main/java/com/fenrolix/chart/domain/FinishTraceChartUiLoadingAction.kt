/*
 * Action carrying the instant at which chart UI loading finished.
 */
package com.fenrolix.chart.domain

import kotlinx.datetime.Instant

data class FinishTraceChartUiLoadingAction(
    val finishedTime: Instant,
): ChartAction()

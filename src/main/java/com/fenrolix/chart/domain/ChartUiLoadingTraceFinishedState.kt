/*
 * State recording the instant at which chart UI loading tracing finished.
 */
package com.fenrolix.chart.domain

import kotlinx.datetime.Instant

data class ChartUiLoadingTraceFinishedState(
    val finishedTime: Instant,
): ChartState()

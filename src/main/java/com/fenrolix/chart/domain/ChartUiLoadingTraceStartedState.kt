/*
 * State recording the instant at which chart UI loading tracing started.
 */
package com.fenrolix.chart.domain

import kotlinx.datetime.Instant

data class ChartUiLoadingTraceStartedState(
    val startedTime: Instant,
): ChartState()

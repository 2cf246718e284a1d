/*
 * Single-instance action with no payload, so every dispatch uses the same object.
 */
package com.fenrolix.chart.domain

object StopShowChartLoadingTimeAction: ChartAction()

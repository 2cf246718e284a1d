/*
 * Single-instance chart state with no payload; toString returns a fixed string matching its name.
 */
package com.fenrolix.chart.domain

data object StopShowChartLoadingTimeState: ChartState() {
    override fun toString(): String {
        return "StopShowChartLoadingTimeState"
    }
}

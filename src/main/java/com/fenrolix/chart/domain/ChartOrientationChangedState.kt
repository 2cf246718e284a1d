/*
 * The state the reducer builds from ChartOrientationChangeAction, holding only the new
 * orientation.
 */
package com.fenrolix.chart.domain

import com.fenrolix.chart.entities.Orientation

data class ChartOrientationChangedState(
    val orientation: Orientation,
) : ChartState()

/*
 * An action carrying a new orientation, which the reducer copies unchanged into
 * ChartOrientationChangedState.
 */
package com.fenrolix.chart.domain

import com.fenrolix.chart.entities.Orientation

data class ChartOrientationChangeAction(
    val orientation: Orientation,
) : ChartAction()

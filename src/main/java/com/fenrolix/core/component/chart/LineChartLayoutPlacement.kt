/*
 * Returns the placement lambda for the chart layout, which hands all child placing to the
 * Measurer's performLayout.
 */
package com.fenrolix.core.component.chart

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

internal fun LineChartLayoutPlacement(
    measurer: Measurer,
    measurables: List<Measurable>,
): (Placeable.PlacementScope)->Unit = { scope -> with(measurer) { scope.performLayout(measurables) } }

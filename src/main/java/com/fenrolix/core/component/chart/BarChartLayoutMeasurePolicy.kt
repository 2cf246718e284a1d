/*
 * Measures a chart overlay made of exactly two children: an indicator box and a divider. It splits
 * the full width evenly across the state's items, then hands the measured children to
 * BarChartLayoutPlacement to position them at the selected item. With no items it reports a zero
 * size and places nothing.
 */
package com.fenrolix.core.component.chart

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal class BarChartLayoutMeasurePolicy(
  private val state: ChartState,
  private val selectedIndex: Int,
) : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    // Index 0 must be the indicator box and index 1 the divider.
    require(measurables.size == 2)
    if (state.itemSize == 0) {
      return layout(
        width = 0,
        height = 0,
        placementBlock = BarChartLayoutEmptyPlacement
      )
    }
    // Per-item slot width in pixels; for example, a maxWidth of 300 with 5 items gives 60.
    val itemSize: Float = constraints.maxWidth.toFloat() / state.itemSize
    // Both children get the parent's constraints unchanged, so each may be as large as the whole
    // layout.
    val indicatorBox: Placeable = measurables[0].measure(constraints)
    val divider: Placeable = measurables[1].measure(constraints)
    return layout(
      constraints.maxWidth,
      constraints.maxHeight,
      placementBlock = BarChartLayoutPlacement(
        itemSize, selectedIndex, constraints,
        indicatorBox, this, divider
      )
    )
  }
}

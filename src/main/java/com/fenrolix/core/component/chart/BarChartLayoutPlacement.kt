/*
 * Places the indicator box and divider at the horizontal centre of the selected item's slot. The
 * indicator sits above the layout's top edge, and the divider starts at the layout's top.
 */
package com.fenrolix.core.component.chart

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

internal class BarChartLayoutPlacement(
  private val itemSize: Float,
  private val selectedIndex: Int,
  private val constraints: Constraints,
  private val indicatorBox: Placeable,
  private val layoutScope: MeasureScope,
  private val divider: Placeable
) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(scope: Placeable.PlacementScope) {
    // For example, with a slot of 60 and index 2, the centre is 60*2+30=150.
    val position = (itemSize * selectedIndex + itemSize / 2f).roundToInt()
    // Keep the indicator box from running past the right edge
    val indicatorBoxX = minOf(
      constraints.maxWidth - indicatorBox.width,
      position - indicatorBox.width / 2
    )
    with(scope) {
      // A negative y puts the box above the top edge: its bottom ends 4dp above y=0.
      indicatorBox.placeRelative(indicatorBoxX, -layoutScope.run { 4.dp.roundToPx() } - indicatorBox.height)
      // The divider's left edge, not its centre, is placed at the slot centre.
      divider.placeRelative(position, 0)
    }
  }
}

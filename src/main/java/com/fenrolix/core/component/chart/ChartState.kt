package com.fenrolix.core.component.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlin.math.roundToInt

class ChartState(
  val base: List<ChartData>,
  val legendBuilder: LegendBuilder,
) {

  val itemSize: Int = base.size
  val legend: List<PrexNumber> = legendBuilder.legend


  /**
   * Treats the last legend entry as the minimum and the first as the maximum. A legend from 100 to
   * 0 maps 25 to 0.25, and values out of range are clamped. The legend must not be empty.
   */
  fun calculateRelativeY(value: PrexNumber): Float {
    val minGraphValue = legend.last()
    val maxGraphValue = legend.first()
    val currentDiff: PrexNumber = value.sub(minGraphValue)
    val diff: PrexNumber = maxGraphValue.sub(minGraphValue)
    return (currentDiff / diff).toFloat().coerceIn(0f, 1f)
  }

  operator fun get(index: Int): ChartData? {
    if(itemSize == 0) return null
    return if (index >= 0 && index < itemSize) {
      base[index]
    } else {
      null
    }
  }

  fun offsetToIndex(size: IntSize, offset: Offset): Int {
    if(itemSize == 0) return -1
    // Integer division, so a width of 305 over 6 items gives 50px slots.
    val itemSize = size.width / itemSize
    // Touches past either edge resolve to the first or last item.
    return (offset.x / itemSize).roundToInt().coerceIn(0, base.lastIndex)
  }

}

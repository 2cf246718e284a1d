/*
 * Wraps a chart's data points with the legend from a LegendBuilder. It maps values to a 0..1
 * height fraction using the legend's first entry as the maximum and its last as the minimum. It
 * also maps touch x positions to item indexes. Below the class are helpers that remember a state
 * per list and format y-axis numbers.
 */
package com.fenrolix.core.component.chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlin.math.roundToInt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType

class ChartState(
  val base: List<ChartData>,
  val legendBuilder: LegendBuilder,
) {

  val itemSize: Int = base.size
  val legend: List<PrexNumber> = legendBuilder.legend


  fun calculateRelativeY(value: PrexNumber): Float {
    // The legend is read as descending, so the last entry is the bottom of the scale.
    val minGraphValue = legend.last()
    val maxGraphValue = legend.first()
    val currentDiff: PrexNumber = value.sub(minGraphValue)
    val diff: PrexNumber = maxGraphValue.sub(minGraphValue)
    // For example, with legend [100, 50, 0], 25 gives 0.25 and 150 is clamped to 1.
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
    // This shadows the property with an integer pixel width per item: 300 px over 5 items gives
    // 60.
    val itemSize = size.width / itemSize
    // For example, x=130 gives 2.16, which truncates to index 2; positions past the end clamp to
    // the last index.
    return (offset.x / itemSize).toInt().coerceIn(0, base.lastIndex)
  }

}

@Composable
fun rememberChartState(
    list: List<ChartData>,
    builder: LegendBuilder = DefaultLegendBuilder(list)
) = remember(list) {
    ChartState(
        base = list, legendBuilder = builder
    )
}

fun formattedYAxisValue(
    maxValue: PrexNumber,
    minValue: PrexNumber,
    value: PrexNumber
): String {
    // The result uses at most two decimals, with no trailing zero padding and an abbreviated unit.
    return value.toString(
        decimals = 2,
        roundingMode = PrexRoundingType.yAxisDecimal,
        padZeros = false,
        unit = PrexNumberUnit.Abbreviation
    )
}

@Composable
fun formattedYAxisValue(
    builder: BalancedLegendBuilder,
    number: PrexNumber
) = remember(builder.maxValue, builder.minValue, number) {
    // The state is remembered per combination of the builder's max, min and number, and its
    // current value is returned.
    derivedStateOf {
        formattedYAxisValue(
            maxValue = builder.maxValue,
            minValue = builder.minValue,
            value = number
        )
    }
}.value

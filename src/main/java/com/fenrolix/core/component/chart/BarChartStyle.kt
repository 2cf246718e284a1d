/*
 * Holds the colours and optional line styles for a bar chart. default() must run in composition,
 * because it reads the theme. It leaves all three backgrounds transparent and takes the positive
 * and negative colours from the theme's buy and sell accents. Both line styles stay null unless
 * passed.
 */
package com.fenrolix.core.component.chart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.core.theme.PrexTheme

data class BarChartStyle(
  val yAxisBackGroundColor: Color,
  val xAxisBackGroundColor: Color,
  val chartBackGroundColor: Color,
  val positiveColor: Color,
  val negativeColor: Color,
  val indicatorLineStyle: IndicatorLineStyle? = null,
  val yAxisGridLineStyle: YAxisGridLineStyle? = null,
  )
{
  companion object {
    @Composable
    fun default(indicatorLineStyle: IndicatorLineStyle? = null, yAxisGridLineStyle: YAxisGridLineStyle? = null): BarChartStyle = BarChartStyle(
        yAxisBackGroundColor = Color.Transparent,
        xAxisBackGroundColor = Color.Transparent,
        chartBackGroundColor = Color.Transparent,
        positiveColor = PrexTheme.fdsColor.contentAccentBuy,
        negativeColor = PrexTheme.fdsColor.contentAccentSell,
        indicatorLineStyle = indicatorLineStyle,
        yAxisGridLineStyle = yAxisGridLineStyle
      )
  }
}

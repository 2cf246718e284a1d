/*
 * Holds the colors, line brush, sizes, optional indicator line and haptic flag that configure a
 * line chart. default builds a style with transparent backgrounds and a grey-to-white horizontal
 * gradient line.
 */
package com.fenrolix.core.component.chart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class LineChartStyle constructor(
    val yAxisBackGroundColor: Color,
    val xAxisBackGroundColor: Color,
    val chartBackGroundColor: Color,
    val lineColorBrush: Brush,
    val lineWidth: Dp = 4.dp,
    val pointerRadius: Dp = 6.dp,
    val indicatorLineStyle: IndicatorLineStyle? = null,
    val enableHaptic: Boolean = true,
) {
    companion object {
        /**
         * Only the indicator style can be chosen here; every other field keeps its default.
         */
        @Composable
        fun default(style: IndicatorLineStyle? = null) = LineChartStyle(
            yAxisBackGroundColor = Color.Transparent,
            xAxisBackGroundColor = Color.Transparent,
            chartBackGroundColor = Color.Transparent,
            lineColorBrush = Brush.horizontalGradient(listOf(Color(0xFF959595), Color(0xFFFFFFFF))),
            indicatorLineStyle = style,
        )
    }
}

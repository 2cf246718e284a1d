/*
 * Pairs the color and stroke width used to draw a chart's indicator line.
 */
package com.fenrolix.core.component.chart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

data class IndicatorLineStyle(
    val color: Color,
    val width: Dp,
) {
    companion object {
        /**
         * This is composable because it reads the theme's border color, so it can only be called
         * during composition.
         */
        @Composable
        fun default() = IndicatorLineStyle(
            color = PrexTheme.fdsColor.borderDefaultLevel4,
            width = 1f.dp,
        )
    }
}

package com.fenrolix.core.component.chart

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

/**
 * Colour and stroke width of the horizontal grid lines drawn at the y-axis legend rows.
 */
data class YAxisGridLineStyle(
    val color: Color,
    val width: Dp,
) {
    companion object {
        /**
         * Reads the theme colour, so it must run in composition. The line is 1dp wide.
         */
        @Composable
        fun default() = YAxisGridLineStyle(
            color = PrexTheme.fdsColor.borderDefaultLevel1,
            width = 1.dp,
        )
    }
}

/*
 * Holds two shared vertical gradient brushes for bars: a purple one and a gray one that fades from
 * full opacity to 38% alpha.
 */
package com.fenrolix.core.component

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object VerticalBarColors {
    val PurpleGradient = Brush.verticalGradient(
        colors = listOf(Color(0xFFCB00FF), Color(0xFF3D02E8))
    )

    val GrayGradient = Brush.verticalGradient(
        colors = listOf(Color(0xFF4C4C4C).copy(alpha = 1f), Color(0xFF4C4C4C).copy(alpha = 0.38f)),
    )
}

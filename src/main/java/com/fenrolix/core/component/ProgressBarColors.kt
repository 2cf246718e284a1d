/*
 * Holds brushes to pass as the progressBarColor of PrexHorizontalProgressBar.
 */
package com.fenrolix.core.component

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object ProgressBarColors {
    val PurpleGradient = Brush.horizontalGradient(
        listOf(Color(0xFF3D02E8), Color(0xFFCB00FF)),
    )
    /**
     * Both stops are the same colour, so this paints one flat colour while still being the Brush
     * the bar needs.
     */
    val Yellow = Brush.horizontalGradient(
        listOf(Color(0xFFFFB241), Color(0xFFFFB241)),
    )
}

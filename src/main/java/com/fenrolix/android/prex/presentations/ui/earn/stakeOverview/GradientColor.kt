/*
 * Holds shared vertical gradient brushes: a blue-to-purple one, and Gray, whose two identical
 * stops give a flat fill wherever a Brush is expected.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object GradientColor {
    val BlueToPurpleGradient: Brush = Brush.verticalGradient(
        listOf(
            Color(0xFF0A84FF),
            Color(0xFF3D02E8),
        ),
    )

    val Gray = Brush.verticalGradient(
        listOf(
            Color(0xFF333333),
            Color(0xFF333333),
        ),
    )
}

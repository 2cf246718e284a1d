package com.fenrolix.core.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Visual settings for the app bar; navigation contents read iconColor from it.
 */
data class PrexAppBarStyle(
    val backgroundColor: Color,
    val iconColor: Color,
    val elevation: Dp,
)

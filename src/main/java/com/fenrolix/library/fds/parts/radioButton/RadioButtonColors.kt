/*
 * Per-button color getters, which are composable so implementations can read the theme.
 */
package com.fenrolix.library.fds.parts.radioButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

sealed interface RadioButtonColors {
    @Composable
    fun borderColor(): Color

    @Composable
    fun innerCircleColor(): Color

    @Composable
    fun textColor(): Color
}

/*
 * Supplies per-state container, border, text and icon colors, plus spinner colors, all read during
 * composition.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.parts.spinner.SpinnerColors

@Stable
interface ButtonColors {
    @Composable
    fun containerColor(state: ButtonState): Color

    @Composable
    fun borderColor(state: ButtonState): Color

    @Composable
    fun textColor(state: ButtonState): Color

    @Composable
    fun iconColor(state: ButtonState): Color

    /**
     * Takes no state, unlike the other four.
     */
    @Composable
    fun spinnerColor(): SpinnerColors
}

/*
 * Supplies icon button colors for a variant whose container and border both resolve to the theme's
 * transparent color, whatever state is passed in.
 */
package com.fenrolix.library.fds.parts.iconButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

data object Quaternary : IconButtonColors {
    @Composable
    override fun containerColor(
        state: IconButtonState,
    ): Color {
        return FdsThemeImpl.fdsColor.transparent
    }

    @Composable
    override fun borderColor(
        state: IconButtonState,
    ): Color {
        return FdsThemeImpl.fdsColor.transparent
    }
}

/*
 * Resolves colors for an outlined icon button variant. The container stays transparent except when
 * disabled, and the border uses an accent info color that changes on hover.
 */
package com.fenrolix.library.fds.parts.iconButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

data object Secondary : IconButtonColors {
    @Composable
    override fun containerColor(
        state: IconButtonState,
    ): Color {
        return when (state) {
            IconButtonState.Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
            else -> FdsThemeImpl.fdsColor.transparent
        }
    }

    @Composable
    override fun borderColor(
        state: IconButtonState,

    ): Color {
        return when (state) {
            IconButtonState.Enabled -> FdsThemeImpl.fdsColor.borderAccentInfo
            IconButtonState.Hovered -> FdsThemeImpl.fdsColor.borderAccentInfoHover
            // Focused reuses the Enabled border color, so focus does not change the border's look.
            IconButtonState.Focused -> FdsThemeImpl.fdsColor.borderAccentInfo
            // Disabled pairs a transparent border with the zero width that borderWidth gives this
            // state.
            IconButtonState.Disabled -> FdsThemeImpl.fdsColor.transparent
        }
    }
}

/*
 * Resolves colors for a tinted icon button variant. The container uses the secondary accent tint,
 * a hover tint when Hovered and the disabled background when Disabled, while the border is
 * transparent in every state.
 */
package com.fenrolix.library.fds.parts.iconButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

data object Tertiary : IconButtonColors {
    @Composable
    override fun containerColor(
        state: IconButtonState
    ): Color {
        return when (state) {
            IconButtonState.Enabled -> FdsThemeImpl.fdsColor.bgAccentSecondaryTint
            IconButtonState.Hovered -> FdsThemeImpl.fdsColor.bgAccentSecondaryTintHover
            // Focused shares the Enabled tint.
            IconButtonState.Focused -> FdsThemeImpl.fdsColor.bgAccentSecondaryTint
            IconButtonState.Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
        }
    }

    @Composable
    override fun borderColor(
        state: IconButtonState,
    ): Color {
        return FdsThemeImpl.fdsColor.transparent
    }
}

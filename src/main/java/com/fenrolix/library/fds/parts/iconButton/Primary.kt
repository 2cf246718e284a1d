/*
 * Picks theme colours for the primary icon button in each state. The container colour follows the
 * state, and the border reuses that colour so it matches the fill, except when the button is
 * disabled, where the border is transparent.
 */
package com.fenrolix.library.fds.parts.iconButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

data object Primary : IconButtonColors {

    @Composable
    override fun containerColor(iconButtonState: IconButtonState): Color {
        return when(iconButtonState) {
            IconButtonState.Enabled -> FdsThemeImpl.fdsColor.bgAccentPrimary
            IconButtonState.Hovered -> FdsThemeImpl.fdsColor.bgAccentPrimaryHover
            // Focused has no colour of its own, so it draws the same as Enabled.
            IconButtonState.Focused -> FdsThemeImpl.fdsColor.bgAccentPrimary
            IconButtonState.Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
        }
    }

    @Composable
    override fun borderColor(iconButtonState: IconButtonState): Color {
        return if (iconButtonState == IconButtonState.Disabled) FdsThemeImpl.fdsColor.transparent
            else containerColor(iconButtonState)
    }
}

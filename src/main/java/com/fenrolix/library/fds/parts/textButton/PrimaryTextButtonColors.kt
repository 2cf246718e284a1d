/*
 * Gives the default primary text button palette. textColor picks a theme color from
 * FdsThemeImpl.fdsColor for each of the four states, and underlineColor returns that same value,
 * so the underline always matches the text.
 */
package com.fenrolix.library.fds.parts.textButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

interface PrimaryTextButtonColors : TextButtonColors {
    data object Default : PrimaryTextButtonColors {
        @Composable
        override fun textColor(state: TextButtonState): Color =
            when (state) {
                TextButtonState.Enabled -> FdsThemeImpl.fdsColor.contentAccentInfo
                TextButtonState.Hovered -> FdsThemeImpl.fdsColor.contentAccentInfoHover
                // Focused reuses the Enabled accent, so focus shows no color change.
                TextButtonState.Focused -> FdsThemeImpl.fdsColor.contentAccentInfo
                TextButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
            }

        @Composable
        override fun underlineColor(state: TextButtonState): Color {
            return textColor(state)
        }
    }
}

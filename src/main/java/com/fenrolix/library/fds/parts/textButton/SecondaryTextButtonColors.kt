/*
 * Gives the default secondary text button palette and reads every color from
 * FdsThemeImpl.fdsColor. Unlike the primary palette, textColor and underlineColor are mapped
 * separately. Enabled and focused text use contentDefaultLevel4, while their underline uses
 * contentDefaultLevel2. Text and underline share the same hover and disabled colors.
 */
package com.fenrolix.library.fds.parts.textButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

interface SecondaryTextButtonColors : TextButtonColors {
    data object Default : SecondaryTextButtonColors {
        @Composable
        override fun textColor(state: TextButtonState): Color =
            when (state) {
                TextButtonState.Enabled -> FdsThemeImpl.fdsColor.contentDefaultLevel4
                TextButtonState.Hovered -> FdsThemeImpl.fdsColor.contentInteractionHover
                TextButtonState.Focused -> FdsThemeImpl.fdsColor.contentDefaultLevel4
                TextButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
            }

        @Composable
        override fun underlineColor(state: TextButtonState): Color =
            when (state) {
                // Focused mirrors Enabled here, as in textColor, so only hover and disabled change
                // the underline color.
                TextButtonState.Enabled -> FdsThemeImpl.fdsColor.contentDefaultLevel2
                TextButtonState.Hovered -> FdsThemeImpl.fdsColor.contentInteractionHover
                TextButtonState.Focused -> FdsThemeImpl.fdsColor.contentDefaultLevel2
                TextButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
            }

    }
}

/*
 * Supplies the tertiary text button colours, taking each one from the theme's colour palette
 * according to state.
 */
package com.fenrolix.library.fds.parts.textButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

sealed interface TertiaryTextButtonColors : TextButtonColors {
  data object Default : TertiaryTextButtonColors {
    @Composable
    override fun textColor(state: TextButtonState): Color =
      when (state) {
        TextButtonState.Enabled -> FdsThemeImpl.fdsColor.contentDefaultLevel2
        TextButtonState.Hovered -> FdsThemeImpl.fdsColor.contentInteractionHover
        TextButtonState.Focused -> FdsThemeImpl.fdsColor.contentDefaultLevel2
        TextButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
      }

    /**
     * The underline follows the text colour in every state.
     */
    @Composable
    override fun underlineColor(state: TextButtonState): Color = textColor(state)
  }
}

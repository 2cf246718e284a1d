/*
 * Chooses a radio button's theme colors from its state and whether its type is checked. Each
 * getter is composable because it reads the theme, and the disabled state replaces the caller's
 * text color.
 */
package com.fenrolix.library.fds.parts.radioButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

internal data class DefaultRadioButtonColors(
    val state: RadioButtonState,
    val type: RadioButtonType,
    val textColor: Color,
) : RadioButtonColors {

    /**
     * Hovered ignores the checked flag, while an enabled checked type uses the content color and
     * an unchecked one uses the border color.
     */
    @Composable
    override fun borderColor(): Color = when (state) {
        is RadioButtonState.Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
        is RadioButtonState.Hovered -> FdsThemeImpl.fdsColor.contentInteractionHover
        is RadioButtonState.Enabled -> if (type.isChecked) {
            FdsThemeImpl.fdsColor.contentDefaultLevel4
        } else {
            FdsThemeImpl.fdsColor.borderDefaultLevel4
        }
    }

    /**
     * A hovered button shows a transparent dot even when checked, so the dot is filled only in the
     * checked, non-hovered states.
     */
    @Composable
    override fun innerCircleColor(): Color = when (state) {
        is RadioButtonState.Disabled -> if (type.isChecked) {
            FdsThemeImpl.fdsColor.contentInteractionDisabled
        } else {
            Color.Transparent
        }
        is RadioButtonState.Hovered -> Color.Transparent
        else -> if (type.isChecked) FdsThemeImpl.fdsColor.contentDefaultLevel4 else Color.Transparent
    }

    @Composable
    override fun textColor(): Color = when (state) {
        RadioButtonState.Disabled -> FdsThemeImpl.fdsColor.contentDefaultLevel1
        else -> textColor
    }
}

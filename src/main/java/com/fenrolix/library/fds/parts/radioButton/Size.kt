/*
 * Maps each RadioButtonSize to a display name and to a theme text style, Large to textRegularL and
 * Medium to textRegularM. Both when expressions have no else branch, so adding a size forces both
 * to be extended.
 */
package com.fenrolix.library.fds.parts.radioButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

internal val RadioButtonSize.name
    get() =
        when (this) {
            RadioButtonSize.Large -> "Large"
            RadioButtonSize.Medium -> "Medium"
        }

@Composable
internal fun textStyle(size: RadioButtonSize): TextStyle =
    when (size) {
        RadioButtonSize.Large -> FdsThemeImpl.typeScale.textRegularL
        RadioButtonSize.Medium -> FdsThemeImpl.typeScale.textRegularM
    }

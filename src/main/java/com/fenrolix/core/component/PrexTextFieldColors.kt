/*
 * Holds one set of colors for a text field and turns it into Material TextFieldColors on demand.
 * Instances come only from the composable default factory, which fills unset colors from
 * PrexTheme.color. The outlinedColors getter builds colors for an outlined field, and
 * defaultColors builds them for a filled field. cursorColor picks between the normal and error
 * cursor for a given error state.
 */
package com.fenrolix.core.component

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.core.theme.PrexTheme

/**
 * Because the constructor is private, default is the only way to create an instance.
 */
class PrexTextFieldColors private constructor(
    private val cursorColor: Color,
    private val errorCursorColor: Color,
    private val focusedBorderColor: Color,
    private val unfocusedBorderColor: Color,
    private val errorBorderColor: Color,
    private val backgroundColor: Color,

    // When null, the indicator colors fall back to the Material theme colors
    private val focusedIndicatorColor: Color? = null,
    private val unfocusedIndicatorColor: Color? = null,
) {

    /**
     * Returns errorCursorColor when isError is true, and cursorColor otherwise.
     */
    fun cursorColor(isError: Boolean): Color = if (isError) {
        errorCursorColor
    } else {
        cursorColor
    }

    /**
     * Passes only the cursor, background and three border colors. The error cursor and indicator
     * colors keep the Material defaults.
     */
    val outlinedColors: TextFieldColors
        @Composable
        get() = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = backgroundColor,
            cursorColor = cursorColor,
            focusedBorderColor = focusedBorderColor,
            unfocusedBorderColor = unfocusedBorderColor,
            errorBorderColor = errorBorderColor,
        )

    /**
     * Builds a new TextFieldColors on each read and ignores the border colors. A null indicator
     * color resolves against the current MaterialTheme. For example, the focused indicator falls
     * back to primary at ContentAlpha.high, and the unfocused one to onSurface at 0.42 alpha.
     */
    val defaultColors: TextFieldColors
        @Composable
        get() = TextFieldDefaults.textFieldColors(
            backgroundColor = backgroundColor,
            cursorColor = cursorColor,
            errorCursorColor = errorCursorColor,
            focusedIndicatorColor = focusedIndicatorColor ?: MaterialTheme.colors.primary.copy(
                alpha = ContentAlpha.high
            ),
            unfocusedIndicatorColor = unfocusedIndicatorColor ?: MaterialTheme.colors.onSurface.copy(
                alpha = 0.42f
            ),
        )

    companion object {
        // Reads the theme defaults when called, so it must run during composition.
        @Composable
        fun default(
            cursorColor: Color = PrexTheme.color.white,
            errorCursorColor: Color = PrexTheme.color.white,
            focusedBorderColor: Color = PrexTheme.color.neutral3,
            unfocusedBorderColor: Color = PrexTheme.color.neutral3,
            errorBorderColor: Color = PrexTheme.color.neutral3,
            backgroundColor: Color = PrexTheme.color.neutral5,
            focusedIndicatorColor: Color? = null,
            unfocusedIndicatorColor: Color? = null,
        ): PrexTextFieldColors = PrexTextFieldColors(
            cursorColor = cursorColor,
            errorCursorColor = errorCursorColor,
            focusedBorderColor = focusedBorderColor,
            unfocusedBorderColor = unfocusedBorderColor,
            errorBorderColor = errorBorderColor,
            backgroundColor = backgroundColor,
            focusedIndicatorColor = focusedIndicatorColor,
            unfocusedIndicatorColor = unfocusedIndicatorColor,
        )
    }
}

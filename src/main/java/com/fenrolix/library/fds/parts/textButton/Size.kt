/*
 * Maps a TextButtonSize to its display name, layout height, text style and icon size; the Large,
 * Medium and Small cases each pick a monospace strong style from FdsThemeImpl.typeScale.
 */
package com.fenrolix.library.fds.parts.textButton

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

val TextButtonSize.name: String
    get() = when (this) {
        TextButtonSize.Large -> "Large"
        TextButtonSize.Medium -> "Medium"
        TextButtonSize.Small -> "Small"
    }

/**
 * Sets an exact height taken from size.height, whatever the content measures.
 */
internal fun Modifier.textButtonSize(size: TextButtonSize) = height(size.height)

@Composable
internal fun textStyle(size: TextButtonSize) = when(size) {
    TextButtonSize.Large -> FdsThemeImpl.typeScale.monospaceTextStrongL
    TextButtonSize.Medium -> FdsThemeImpl.typeScale.monospaceTextStrongM
    TextButtonSize.Small -> FdsThemeImpl.typeScale.monospaceTextStrongS
}

/**
 * Large and Medium share 16dp; only Small shrinks to 14dp.
 */
fun TextButtonSize.iconSize(): Dp = when (this) {
    TextButtonSize.Large -> 16.dp
    TextButtonSize.Medium -> 16.dp
    TextButtonSize.Small -> 14.dp
}

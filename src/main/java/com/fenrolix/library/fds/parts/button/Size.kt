/*
 * Maps each ButtonSize to its layout bounds, label text styles and icon and spinner dimensions.
 * The text style functions are composable because they read the type scale from FdsThemeImpl,
 * while the modifier and Dp helpers are plain functions.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

/**
 * sizeIn comes before padding, so the min and max bounds include the padding, and the content gets
 * those bounds minus size.paddingValues.
 */
fun Modifier.buttonSize(size: ButtonSize): Modifier = sizeIn(
    minWidth = size.minWidth,
    minHeight = size.minHeight,
    maxWidth = size.maxWidth,
    maxHeight = size.maxHeight,
).padding(size.paddingValues)

@Composable
fun labelTextStyle(size: ButtonSize): TextStyle {
    val typeScale = FdsThemeImpl.typeScale
    // The when has no else branch, so a new ButtonSize subtype must be added here and in every
    // mapping below.
    return when (size) {
        is ButtonSize.Large -> typeScale.textStrongL
        is ButtonSize.Medium -> typeScale.textStrongM
        is ButtonSize.Small -> typeScale.textStrongS
    }
}

@Composable
fun labelMonospaceTextStyle(size: ButtonSize): TextStyle {
    val typeScale = FdsThemeImpl.typeScale
    return when (size) {
        is ButtonSize.Large -> typeScale.monospaceTextStrongL
        is ButtonSize.Medium -> typeScale.monospaceTextStrongM
        is ButtonSize.Small -> typeScale.monospaceTextStrongS
    }
}

@Composable
fun subLabelMonospaceTextStyle(size: ButtonSize): TextStyle {
    val typeScale = FdsThemeImpl.typeScale
    // Every size returns the same small regular monospace style.
    return when (size) {
        is ButtonSize.Large -> typeScale.monospaceTextRegularS
        is ButtonSize.Medium -> typeScale.monospaceTextRegularS
        is ButtonSize.Small -> typeScale.monospaceTextRegularS
    }
}

fun ButtonSize.iconSize(): Dp = when (this) {
    is ButtonSize.Large -> 16.dp
    is ButtonSize.Medium -> 16.dp
    is ButtonSize.Small -> 14.dp
}

/**
 * The Large spinner is 18 dp against a 16 dp icon, while the Medium and Small spinners match their
 * icon sizes.
 */
fun ButtonSize.spinnerSize(): Dp = when (this) {
    is ButtonSize.Large -> 18.dp
    is ButtonSize.Medium -> 16.dp
    is ButtonSize.Small -> 14.dp
}

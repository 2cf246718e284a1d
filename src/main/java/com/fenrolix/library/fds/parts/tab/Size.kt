/*
 * Turns a TabItemSize into a fixed row height, an item height with content padding, and a title
 * text style from the theme.
 */
package com.fenrolix.library.fds.parts.tab

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

fun Modifier.tabRowSize(
    size: TabItemSize,
) = this.height(size.height)

fun Modifier.tabItemSize(
    size: TabItemSize,
) = this.height(size.height).padding(size.contentPadding)

/**
 * Each of the three sizes maps to its own monospace strong style in the theme's type scale.
 */
@Composable
fun titleTextStyle(
    size: TabItemSize,
) = when (size) {
    TabItemSize.Large -> FdsThemeImpl.typeScale.monospaceTitleStrongS
    TabItemSize.Medium -> FdsThemeImpl.typeScale.monospaceTextStrongL
    TabItemSize.Small -> FdsThemeImpl.typeScale.monospaceTextStrongM
}

/*
 * Holds a composable, run inside a RowScope, that draws the word "Title" in white with the theme's
 * strong large text style.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

internal object ComposableSingletonsPreviewKt20 {
  val title: @Composable RowScope.() -> Unit = {
    Text(text = "Title", color = Color.White, style = FdsThemeImpl.typeScale.textStrongL)
  }
}

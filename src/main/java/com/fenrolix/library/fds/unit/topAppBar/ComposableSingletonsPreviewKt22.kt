/*
 * Holds a composable for a RowScope receiver that shows white "Title" text in the theme's strong
 * large text style.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

internal object ComposableSingletonsPreviewKt22 {
  val title: @Composable RowScope.() -> Unit = {
    Text(text = "Title", color = Color.White, style = FdsThemeImpl.typeScale.textStrongL)
  }
}

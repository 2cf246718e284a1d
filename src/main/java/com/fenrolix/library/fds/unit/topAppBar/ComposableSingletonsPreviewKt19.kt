/*
 * Holds a composable that draws a medium, secondary text button with the default color set. Its
 * label comes from the shared "Share" content in ComposableSingletonsPreviewKt18.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.textButton.DefaultTextButtonColorSet
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

internal object ComposableSingletonsPreviewKt19 {
  /**
   * The RowScope receiver means a caller must invoke this from inside a Row or another RowScope.
   */
  val shareTextButton: @Composable RowScope.() -> Unit = {
    TextButton(
      onClick = {
      },
      hierarchy = TextButtonHierarchy.Secondary,
      colorSet = DefaultTextButtonColorSet.Default,
      size = TextButtonSize.Medium,
      content = ComposableSingletonsPreviewKt18.shareContent,
    )
  }
}

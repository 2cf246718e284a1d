/*
 * Holds one shared composable that puts the text "Share" into a text button's content slot.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

internal object ComposableSingletonsPreviewKt18 {
  val shareContent: @Composable TextButtonScope.() -> Unit = {
    Content(text = "Share")
  }
}

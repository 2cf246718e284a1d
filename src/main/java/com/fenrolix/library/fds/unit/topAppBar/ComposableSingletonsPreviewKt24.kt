/*
 * Holds one shared composable that fills a text button's content slot with the label "Share".
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

internal object ComposableSingletonsPreviewKt24 {
  val shareContent: @Composable TextButtonScope.() -> Unit = {
    Content(text = "Share")
  }
}

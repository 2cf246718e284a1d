/*
 * Holds a composable placeholder showing the fixed text "Search 323 symbols" in the theme's
 * disabled interaction color and regular large style.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.text.FDSText

internal object ComposableSingletonsPreviewKt26 {
  /**
   * Ellipsis overflow cuts text that is too wide.
   */
  val searchPlaceholder: @Composable () -> Unit = {
    FDSText(text = "Search 323 symbols", color = FdsThemeImpl.fdsColor.contentInteractionDisabled,
        overflow = TextOverflow.Ellipsis, style = FdsThemeImpl.typeScale.textRegularL)
  }
}

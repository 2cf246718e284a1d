/*
 * Holds two composable button bodies, labelled "Cancel" and "Delete post", each kept in its own
 * field so callers reuse one instance.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal object ComposableSingletonsPositionFeedBottomSheets {
  internal val `lambda-1`: @Composable() (ButtonScope.() -> Unit) = {
    TextOnlyContent(text = "Cancel")
  }

  /**
   * Like the lambda above, this can only run with a ButtonScope receiver.
   */
  internal val `lambda-2`: @Composable() (ButtonScope.() -> Unit) = {
    TextOnlyContent(text = "Delete post")
  }
}

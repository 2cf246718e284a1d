/*
 * Holds one shared composable button body, kept in a field so callers reuse it, whose only content
 * is the label "Trade now".
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal object ComposableSingletonsTopTradersPositionRatio {
  internal val `lambda-1`: @Composable() (ButtonScope.() -> Unit) = {
    TextOnlyContent(text = "Trade now")
  }
}

/*
 * Holds one shared composable button body, kept in a field so callers reuse it, that draws only
 * the label "Start trading now".
 */
package com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

internal object ComposableSingletonsEmptySocialFeed {
  internal val `lambda-1`: @Composable() (ButtonScope.() -> Unit) = {
    TextOnlyContent(text = "Start trading now")
  }
}

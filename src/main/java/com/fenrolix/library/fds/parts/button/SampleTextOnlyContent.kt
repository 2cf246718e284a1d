package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

/**
 * Text-only content that sampleTextOnlyContentButton uses as its button body.
 */
internal val sampleTextOnlyContent: @Composable ButtonScope.() -> Unit = {
  TextOnlyContent(
    text = "Button"
  )
}

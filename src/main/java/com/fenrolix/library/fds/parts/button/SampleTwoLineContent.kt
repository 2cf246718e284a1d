package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

/**
 * Two-line content that sampleTwoLineContentButton uses as its button body.
 */
internal val sampleTwoLineContent: @Composable ButtonScope.() -> Unit = {
  TwoLineContent(
    text = "Button",
    subText = "Sub Label"
  )
}

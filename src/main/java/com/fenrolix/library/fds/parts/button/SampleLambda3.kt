package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

/**
 * Two-line content that sampleLambda4 uses as its button body.
 */
internal val sampleLambda3: @Composable ButtonScope.() -> Unit = {
  TwoLineContent(
    text = "Button",
    subText = "Sub Label"
  )
}

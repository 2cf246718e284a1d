package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

/**
 * Text-only content that sampleLambda2 uses as its button body.
 */
internal val sampleLambda1: @Composable ButtonScope.() -> Unit = {
  TextOnlyContent(
    text = "Button"
  )
}

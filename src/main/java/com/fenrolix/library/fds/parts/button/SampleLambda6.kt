package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

/**
 * Passes true to ButtonSize.Large, unlike sampleLambda2 and sampleLambda4, which pass false.
 */
internal val sampleLambda6 = @Composable {
  Button(
    onClick = {},
    hierarchy = ButtonHierarchy.Primary,
    colorSet = DefaultButtonColorSet.Accent,
    state = ButtonState.Enabled,
    size = ButtonSize.Large(true),
    content = sampleLambda5,
  )
}

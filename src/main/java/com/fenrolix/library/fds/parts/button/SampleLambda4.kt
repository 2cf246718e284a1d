package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

/**
 * Same fixed button as sampleLambda2. Only the content differs: sampleLambda3.
 */
internal val sampleLambda4 = @Composable {
  Button(
    onClick = {},
    hierarchy = ButtonHierarchy.Primary,
    colorSet = DefaultButtonColorSet.Accent,
    state = ButtonState.Enabled,
    size = ButtonSize.Large(false),
    content = sampleLambda3,
  )
}

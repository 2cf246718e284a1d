package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

/**
 * Fixed Primary, Accent, Enabled button with Large(false), wrapping sampleTextOnlyContent.
 */
internal val sampleTextOnlyContentButton = @Composable {
  Button(
    onClick = {},
    hierarchy = ButtonHierarchy.Primary,
    colorSet = DefaultButtonColorSet.Accent,
    state = ButtonState.Enabled,
    size = ButtonSize.Large(false),
    content = sampleTextOnlyContent,
  )
}

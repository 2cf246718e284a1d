package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

/**
 * Same fixed button as sampleTextOnlyContentButton. Only the content differs: sampleTwoLineContent.
 */
internal val sampleTwoLineContentButton = @Composable {
  Button(
    onClick = {},
    hierarchy = ButtonHierarchy.Primary,
    colorSet = DefaultButtonColorSet.Accent,
    state = ButtonState.Enabled,
    size = ButtonSize.Large(false),
    content = sampleTwoLineContent,
  )
}

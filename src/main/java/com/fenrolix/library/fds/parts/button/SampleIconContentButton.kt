package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Composable

/**
 * Passes true to ButtonSize.Large, unlike sampleTextOnlyContentButton and
 * sampleTwoLineContentButton, which pass false.
 */
internal val sampleIconContentButton = @Composable {
  Button(
    onClick = {},
    hierarchy = ButtonHierarchy.Primary,
    colorSet = DefaultButtonColorSet.Accent,
    state = ButtonState.Enabled,
    size = ButtonSize.Large(true),
    content = sampleIconContent,
  )
}

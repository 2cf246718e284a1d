package com.fenrolix.order.presentation.onboarding.v2

import androidx.compose.runtime.Composable

import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

// Label content of the "Position modes" text button.
internal val positionModesButtonContent: @Composable TextButtonScope.() -> Unit = {
  Content(text = "Position modes")
}

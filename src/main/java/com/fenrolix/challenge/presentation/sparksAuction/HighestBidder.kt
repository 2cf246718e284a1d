package com.fenrolix.challenge.presentation.sparksAuction

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

/**
 * Top-level so every bid button reuses this one lambda instance.
 */
internal val placeBidButtonContent: @Composable TextButtonScope.() -> Unit = {
    Content(title = "Place your bid")
}

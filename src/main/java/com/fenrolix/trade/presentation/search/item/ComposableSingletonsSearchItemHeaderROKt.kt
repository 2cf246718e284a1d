package com.fenrolix.trade.presentation.search.item

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

/**
 * Keeps the see-all button content as one shared lambda instead of one per composition.
 */
internal object ComposableSingletonsSearchItemHeaderROKt {
    // Text button content for the header's "see all" action
    internal val lambda_1: @Composable TextButtonScope.() -> Unit = {
        Content(text = "See all")
    }
}

package com.fenrolix.trade.presentation.search.item

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

/**
 * Holds the empty-state button content as one shared lambda instance, reused across compositions.
 */
internal object ComposableSingletonsSearchEmptyKt {
    // Text button content shown in the empty search state
    internal val lambda_1: @Composable TextButtonScope.() -> Unit = {
        Content(text = "Trade now")
    }
}

/*
 * Supplies the empty-state content for the upcoming and past event lists as lambdas run inside a
 * lazy list item.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val economicEventsLambda1: @Composable LazyItemScope.() -> Unit = {
    EmptyUpcomingContent()
}

internal val economicEventsLambda2: @Composable LazyItemScope.() -> Unit = {
    EmptyPastContent()
}

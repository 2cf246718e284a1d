/*
 * Groups the feed page's app bar title and news list header lambdas in one internal object, each
 * field pointing at its top-level composable value.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexAppBarStyle

internal object ComposableSingletonsTradingIdeaFeedPageKt {
    val marketNewsAppBar: @Composable RowScope.(PrexAppBarStyle) -> Unit = marketNewsAppBarTitle
    val marketNewsHeader: @Composable LazyItemScope.() -> Unit = marketNewsTitleItem
}

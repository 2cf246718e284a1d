package com.fenrolix.android.prex.presentations.ui.tradingIdea

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.tradingIdea.news.MarketNewsTitle

// Header item of the market news list.
internal val marketNewsTitleItem: @Composable LazyItemScope.() -> Unit = {
    MarketNewsTitle()
}

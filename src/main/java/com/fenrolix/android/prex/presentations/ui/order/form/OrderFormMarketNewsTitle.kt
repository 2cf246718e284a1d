/*
 * Shows the market news title as a lazy list item, inset 16 dp from both horizontal edges.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.presentations.ui.tradingIdea.news.MarketNewsTitle

internal object OrderFormMarketNewsTitle {
    @Composable
    fun LazyItemScope.Content() {
        MarketNewsTitle(
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

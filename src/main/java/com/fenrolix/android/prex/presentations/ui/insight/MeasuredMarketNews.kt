/*
 * Composes MarketNewsItem with just the market news data from InsightPageRO, with no pager around
 * it.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.runtime.Composable

class MeasuredMarketNews(
    private val ro: InsightPageRO,
) {
    @Composable
    fun invoke () {
        MarketNewsItem(
            ro = ro.marketNews,
        )
    }
}

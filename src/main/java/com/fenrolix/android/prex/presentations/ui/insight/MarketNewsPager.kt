/*
 * Shows the market news section as a horizontal pager of fixed height maxHeight, with 8dp between
 * pages. Page 0 holds market news and falls back to the economic event when there is no news. Page
 * 1 holds the economic event, and any other page index renders nothing. Swiping and side padding
 * both require marketNewsSectionItemCount above 1, while the page count comes from the supplied
 * PagerState.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class MarketNewsPager(
    private val maxHeight: Dp,
    private val ro: InsightPageRO,
    private val pagerState: PagerState,
) {

    @Composable
    fun invoke() {
        HorizontalPager(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(maxHeight),
            state = pagerState,
            contentPadding = contentPadding(),
            pageSpacing = 8.dp,
            userScrollEnabled = ro.marketNewsSectionItemCount > 1,
        ) { page ->
            when (page) {
                0 -> {
                    if (ro.marketNews.isNotEmpty()) {
                        MarketNewsItem(
                            ro = ro.marketNews,
                        )
                    }
                    else if (ro.economicEvent.isNotEmpty()) {
                        EconomicEventItem(
                            ro = ro.economicEvent,
                        )
                    }
                }
                1 -> {
                    if (ro.economicEvent.isNotEmpty()) {
                        EconomicEventItem(
                            ro = ro.economicEvent,
                        )
                    }
                }
            }
        }
    }

    /**
     * Leaves 48dp on the side facing the neighbouring page so that page peeks in. With two pages,
     * page 0 gets end padding and page 1 gets start padding. The 0 branch is tested first, so a
     * single-page state still gets end padding when the item count exceeds 1.
     */
    private fun contentPadding(): PaddingValues {
        return if (ro.marketNewsSectionItemCount > 1) {
            when (pagerState.currentPage) {
                0 -> {
                    PaddingValues(end = 48.dp)
                }
                pagerState.pageCount - 1 -> {
                    PaddingValues(start = 48.dp)
                }
                else -> {
                    PaddingValues(0.dp)
                }
            }
        } else {
            PaddingValues(0.dp)
        }
    }
}

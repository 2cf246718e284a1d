/*
 * Shows a "Past auctions" heading above a horizontal pager with one PastAuctionCard for each list
 * entry, and hands each card's click String straight to onViewAuctionResultsClick. Page count
 * follows the list size, and side padding is recomputed from the current page on each
 * recomposition.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// 가로로 넘기는 과거 경매 슬라이더.
@Composable
fun PastAuctionHorizontalPager(
    modifier: Modifier = Modifier,
    ro: List<PastAuctionCardRO>,
    onViewAuctionResultsClick: (String) -> Unit,
) {
    // The page count is read through the list's size getter, so an empty list gives zero pages.
    val pagerState = rememberPagerState(pageCount = ro::size)
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            text = "Past auctions",
            style = PrexTheme.typeScale.titleStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        Spacer(Modifier.height(16.dp))
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = if (ro.size == 1) {
                // A single card fills the full width with nothing peeking beside it.
                PaddingValues(0.dp)
            } else {
                // The padding goes on the side where a neighbour exists. For two cards, page 0
                // pads 52 dp at the end and page 1 pads 52 dp at the start. Middle pages split the
                // 52 dp as 26 dp on each side.
                when (pagerState.currentPage) {
                    0 -> PaddingValues(end = 52.dp)
                    ro.size - 1 -> PaddingValues(start = 52.dp)
                    else -> PaddingValues(start = 26.dp, end = 26.dp)
                }
            },
            pageSpacing = 8.dp,
        ) { page ->
            val pastAuctionCardRO = ro[page]
            PastAuctionCard(
                ro = pastAuctionCardRO,
                onClick = onViewAuctionResultsClick,
            )
        }
    }
}

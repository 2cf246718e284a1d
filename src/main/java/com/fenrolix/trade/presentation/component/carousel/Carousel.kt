/*
 * Two composables each draw a header, a 16 dp gap and a horizontal strip of caller-drawn items,
 * after publishing carouselAid through LocalTradeCarouselAID to everything inside. The symbol
 * variant scrolls freely in a LazyRow and passes each item with its list index to content. The
 * category variant pages through items in a HorizontalPager whose pages default to the full width.
 * Below the pager, an indicator reads the same PagerState. Callers supply the list and draw each
 * entry; these functions only arrange the entries.
 */
package com.fenrolix.trade.presentation.component.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.HorizontalPagerIndicator
import com.fenrolix.trade.presentation.component.carousel.symbolItem.SymbolCarouselItemRO

// Each page takes the whole available main-axis space.
private val CategoryPageSize = object : PageSize {
    // pageSpacing is not used, so with 1000 px available each page is 1000 px whatever the
    // spacing.
    override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int = availableSpace
}

/**
 * Header and every item can read carouselAid through LocalTradeCarouselAID.
 */
@Composable
fun TradeSymbolCarousel(
    modifier: Modifier = Modifier,
    carouselAid: String,
    state: LazyListState = rememberLazyListState(),
    header: @Composable () -> Unit = {},
    items: List<SymbolCarouselItemRO>,
    content: @Composable LazyItemScope.(index: Int, item: SymbolCarouselItemRO) -> Unit,
) = CompositionLocalProvider(LocalTradeCarouselAID provides carouselAid) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        header()
        Spacer(modifier = Modifier.height(16.dp))
        // Items of different heights line up along their bottom edges.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Each index is the item's position in items, so content can tell the first or last
            // item apart.
            itemsIndexed(items) { index, item ->
                content(index, item)
            }
        }
    }
}

/**
 * The pager and the indicator share one state and both size themselves from items, so a
 * caller-supplied state should report items.size pages for items[page] to stay in range.
 */
@Composable
fun TradeCategoryCarousel(
    modifier: Modifier = Modifier,
    carouselAid: String,
    header: @Composable () -> Unit = {},
    items: List<CategoryCarouselItemRO>,
    state: PagerState = rememberPagerState(pageCount = { items.size }),
    size: PageSize = CategoryPageSize,
    content: @Composable PagerScope.(page: Int, item: CategoryCarouselItemRO) -> Unit,
) = CompositionLocalProvider(LocalTradeCarouselAID provides carouselAid) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        header()
        Spacer(modifier = Modifier.height(16.dp))
        HorizontalPager(
            state = state,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSize = size,
            beyondViewportPageCount = 1,
            verticalAlignment = Alignment.Top,
        ) {
            // The page number doubles as the index into items.
            content(it, items[it])
        }
        Spacer(modifier = Modifier.height(16.dp))
        HorizontalPagerIndicator(state = state, pageCount = items.size)
    }
}

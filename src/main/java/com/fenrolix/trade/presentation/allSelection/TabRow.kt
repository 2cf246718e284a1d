/*
 * Turns an all-selections page model into tab data, then draws a scrollable tab row and a
 * horizontal pager from it. tabRO keeps the page's selection types that have content, converts
 * them to tab types and picks the starting page. pagerState builds a pager state from that result.
 * TabRow and TabContentPager take the same PagerState, so the highlighted tab follows the current
 * page and each page renders the tab type at its index. Extension properties map each tab type to
 * its label, tag string and SelectionType.
 */
package com.fenrolix.trade.presentation.allSelection

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.entities.trade.indexOf
import com.fenrolix.core.component.PrexScrollableTabRow
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.pager.rememberLandingPagerState
import com.fenrolix.trade.entities.AllSelectionsPageVO

/**
 * Display label for each tab; TabRow adds a product suffix to the All label only.
 */
internal val AllSelectionsTabType.title: String
    get() =
        when (this) {
            AllSelectionsTabType.Favorites -> "Favorites"
            AllSelectionsTabType.All -> "All"
            AllSelectionsTabType.NewListings -> "New listings"
            AllSelectionsTabType.TopMovers -> "Top movers"
            AllSelectionsTabType.FrequentlyTraded -> "Frequent trades"
            AllSelectionsTabType.HighVolume -> "High volume"
            AllSelectionsTabType.HighFundingRates -> "High funding rates"
            AllSelectionsTabType.HotTradingPairs -> "Hot trading pairs"
            AllSelectionsTabType.Categories -> "Categories"
        }

/**
 * Fixed tag string for each tab, applied to the tab title through tabTitleTaid in TabRow.
 */
internal val AllSelectionsTabType.aid: String
    get() =
        when (this) {
            AllSelectionsTabType.Favorites -> "carousel_no7"
            AllSelectionsTabType.All -> "carousel_no9"
            AllSelectionsTabType.NewListings -> "carousel_no2"
            AllSelectionsTabType.TopMovers -> "carousel_no3"
            AllSelectionsTabType.FrequentlyTraded -> "carousel_no4"
            AllSelectionsTabType.HighVolume -> "carousel_no5"
            AllSelectionsTabType.HighFundingRates -> "carousel_no6"
            AllSelectionsTabType.HotTradingPairs -> "carousel_no9"
            AllSelectionsTabType.Categories -> "carousel_no8"
        }

/**
 * Holds the tab type of the pager page being composed; TabContentPager provides it, and reads
 * outside that provider get null.
 */
internal val LocalAllSelectionTab = compositionLocalOf<AllSelectionsTabType?> { null }
/**
 * Reverse of ro() for the nine tab types; TabRow uses it to find the All tab.
 */
internal val AllSelectionsTabType.selectionType: SelectionType
    get() =
        when (this) {
            AllSelectionsTabType.Favorites -> SelectionType.Favorites
            AllSelectionsTabType.All -> SelectionType.All
            AllSelectionsTabType.NewListings -> SelectionType.NewListings
            AllSelectionsTabType.TopMovers -> SelectionType.TopMovers
            AllSelectionsTabType.FrequentlyTraded -> SelectionType.FrequentlyTraded
            AllSelectionsTabType.HighVolume -> SelectionType.HighVolume
            AllSelectionsTabType.HighFundingRates -> SelectionType.HighFundingRates
            AllSelectionsTabType.HotTradingPairs -> SelectionType.HotTradingPairs
            AllSelectionsTabType.Categories -> SelectionType.Categories
        }

/**
 * Maps a selection type to its tab; any type with no tab returns null.
 */
internal fun SelectionType.ro(): AllSelectionsTabType? =
    when (this) {
        SelectionType.Favorites -> AllSelectionsTabType.Favorites
        SelectionType.All -> AllSelectionsTabType.All
        SelectionType.NewListings -> AllSelectionsTabType.NewListings
        SelectionType.TopMovers -> AllSelectionsTabType.TopMovers
        SelectionType.FrequentlyTraded -> AllSelectionsTabType.FrequentlyTraded
        SelectionType.HighVolume -> AllSelectionsTabType.HighVolume
        SelectionType.HighFundingRates -> AllSelectionsTabType.HighFundingRates
        SelectionType.Categories -> AllSelectionsTabType.Categories
        SelectionType.HotTradingPairs -> AllSelectionsTabType.HotTradingPairs
        else -> null
    }

/**
 * Favorites is kept even when empty, and the other tab types only when their item list is
 * non-empty. OpenPositions and OpenHoldings are always dropped. Because of that, every kept type
 * maps to a non-null tab, so items lines up one-to-one with shownSelections, and an index found in
 * shownSelections is also an index into items. Example: selections [Favorites, OpenHoldings, All,
 * TopMovers] with empty topMovers and initialSelection All give items [Favorites, All] and
 * initialPage 1.
 */
internal fun AllSelectionsPageVO.tabRO(isLazyLoadingEnabled: Boolean): TabRO {
    val shownSelections = this.selections.filter { selectionType ->
            when (selectionType) {
                SelectionType.Favorites -> true
                SelectionType.All -> this.all.items.isNotEmpty()
                SelectionType.NewListings -> this.newListings.items.isNotEmpty()
                SelectionType.TopMovers -> this.topMovers.items.isNotEmpty()
                SelectionType.FrequentlyTraded -> this.frequentlyTrades.items.isNotEmpty()
                SelectionType.HighVolume -> this.highVolumes.items.isNotEmpty()
                SelectionType.HighFundingRates -> this.highFundingRates.items.isNotEmpty()
                SelectionType.Categories -> this.categories.items.isNotEmpty()
                SelectionType.HotTradingPairs -> this.hotTradingPairs.items.isNotEmpty()
                SelectionType.OpenPositions, SelectionType.OpenHoldings -> false
            }
        }
    // The placeholder test depends on the loading mode: with lazy loading it shows while
    // instrumentMap is empty, otherwise while symbolSize is zero or below.
    return TabRO(
        initialPage = shownSelections.indexOf(this.initialSelection),
        items = shownSelections.mapNotNull { it.ro() },
        showPlaceholder = if (isLazyLoadingEnabled) this.instrumentMap.isEmpty() else this.symbolSize <= 0,
        productType = this.productType,
    )
}

/**
 * The page count is read through a lambda over ro.items, and the starting page comes from tabRO.
 */
@Composable
internal fun pagerState(ro: TabRO): PagerState =
    rememberLandingPagerState(initialPage = ro.initialPage, pageCount = { ro.items.size })

@Composable
internal fun TabRow(
    modifier: Modifier = Modifier,
    ro: TabRO,
    pagerState: PagerState,
    onClickTabItem: (index: Int, item: AllSelectionsTabType) -> Unit,
) {
    // Suffix for the All tab label, so a spot page shows "All tokens" and a perpetual swap page
    // "All perps"; other product types add nothing.
    val postFixForAll = when (ro.productType) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> " perps"
        ProductType.PRODUCT_TYPE_SPOT -> " tokens"
        else -> ""
    }
    PrexScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        showPlaceholder = ro.showPlaceholder,
        modifier = modifier,
    ) { style ->
        ro.items.forEachIndexed { index, item ->
            val selected = pagerState.currentPage == index
            // A tab is selected when its index equals the pager's current page. Clicking only
            // passes the index and tab to onClickTabItem; the page changes only if the caller
            // scrolls the shared pager state.
            Tab(
                selected = selected,
                onClick = {
                    onClickTabItem(index, item)
                },
                text = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        PrexText(
                            text = if (item.selectionType == SelectionType.All) {
                                item.title + postFixForAll
                            } else {
                                item.title
                            },
                            modifier = Modifier.tabTitleTaid(item.aid),
                            color = style.tabTextColor(selected),
                            style = style.textStyle,
                            textAlign = TextAlign.Center,
                        )
                    }
                },
            )
        }
    }
}

@Composable
internal fun TabContentPager(
    modifier: Modifier = Modifier,
    ro: TabRO,
    state: PagerState,
    content: @Composable (PagerScope.(type: AllSelectionsTabType) -> Unit),
) {
    // Each page looks up its tab by index, and getOrNull draws nothing when the index is past the
    // end of items. The tab type is provided through LocalAllSelectionTab, so composables inside
    // content can read it without a parameter.
    HorizontalPager(
        state = state,
        modifier = modifier,
        userScrollEnabled = true,
    ) { index ->
        ro.items.getOrNull(index)?.let { tabType ->
            CompositionLocalProvider(LocalAllSelectionTab provides tabType) {
                content(tabType)
            }
        }
    }
}

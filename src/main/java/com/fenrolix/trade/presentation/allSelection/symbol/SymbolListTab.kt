/*
 * Turns the all-selections page data into the state for one symbol list tab, then draws that tab
 * as a lazy column you can pull to refresh. symbolListTabRO picks the page's sub-list for the
 * selection type and maps its sorting and items. For top movers, it also turns the price-change
 * time frame into a sort type and a time-frame selector. SymbolListTab reads the current tab type
 * from LocalAllSelectionTab and uses it to choose the header, loading row and row type for
 * tabRo.items. Refresh, scroll start and scroll stop are all reported through UserAction.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.core.ext.itemConditional
import com.fenrolix.trade.entities.AllSelectionsPageVO
import com.fenrolix.trade.entities.TradeSortingTypeVO
import com.fenrolix.trade.presentation.allSelection.AllSelectionsTabType
import com.fenrolix.trade.presentation.allSelection.LocalAllSelectionTab
import com.fenrolix.trade.presentation.component.LoadingLazyColumn
import com.fenrolix.trade.presentation.component.carousel.TimeFrameDisplayTypeEnum
import com.fenrolix.trade.presentation.component.carousel.TimeFrameRO
import com.fenrolix.trade.presentation.component.carousel.timeFrameRO
import com.fenrolix.trade.presentation.component.listing.ListingBannerRO
import com.fenrolix.trade.presentation.component.selection.ro
import com.fenrolix.trade.presentation.component.selection.selection

/**
 * Every handled selection type copies isRefreshing from the page and reads sorting and items from
 * its own sub-list. Only TopMovers uses priceChangeTimeFrame, and with the default None it sorts
 * by 24h change.
 */
fun AllSelectionsPageVO.symbolListTabRO(
    productType: ProductType,
    selectionType: SelectionType,
    priceChangeTimeFrame: PriceChangeTimeFrame = PriceChangeTimeFrame.None,
): SymbolListTabRO {
    return when (selectionType) {
        SelectionType.Favorites -> {
            SymbolListTabRO(
                productType = productType,
                isRefreshing = this.isRefreshing,
                sorting = this.favorites.tabSortingVO.ro(),
                timeFrame = TimeFrameRO.empty,
                items = this.favorites.items.map { it.selection() }
            )
        }
        SelectionType.NewListings -> {
            SymbolListTabRO(
                productType = productType,
                isRefreshing = this.isRefreshing,
                sorting = this.newListings.tabSortingVO.ro(),
                timeFrame = TimeFrameRO.empty,
                items = this.newListings.items.map { it.selection() }
            )
        }
        // Top movers sort by the price change of the selected time frame
        SelectionType.TopMovers -> {
            // Example: OneHour gives PriceChange1H, while None or any unlisted frame falls back to
            // PriceChange24H, so top movers always sort by some price-change type.
            val startPriceChangeTimeFrame = when (priceChangeTimeFrame) {
                PriceChangeTimeFrame.FiveMinutes -> TradeSortingTypeVO.PriceChange5M
                PriceChangeTimeFrame.OneHour -> TradeSortingTypeVO.PriceChange1H
                PriceChangeTimeFrame.OneDay -> TradeSortingTypeVO.PriceChange24H
                else -> {
                    TradeSortingTypeVO.PriceChange24H
                }
            }
            // Only the type of the stored sorting is replaced, and its other fields stay as
            // stored. The items get the same frame as the selector, so the rows match the frame
            // shown. This is the only branch that builds a non-empty timeFrame.
            SymbolListTabRO(
                productType = productType,
                isRefreshing = this.isRefreshing,
                sorting = this.topMovers.tabSortingVO.copy(type = startPriceChangeTimeFrame)
                    .ro(),
                timeFrame = timeFrameRO(priceChangeTimeFrame, TimeFrameDisplayTypeEnum.SelectableGroup),
                items = this.topMovers.items.map { it.selection(priceChangeTimeFrame) }
            )
        }
        SelectionType.FrequentlyTraded -> {
            SymbolListTabRO(
                productType = productType,
                isRefreshing = this.isRefreshing,
                sorting = this.frequentlyTrades.tabSortingVO.ro(),
                timeFrame = TimeFrameRO.empty,
                items = this.frequentlyTrades.items.map { it.selection() }
            )
        }
        SelectionType.HighVolume -> {
            SymbolListTabRO(
                productType = productType,
                isRefreshing = this.isRefreshing,
                sorting = this.highVolumes.tabSortingVO.ro(),
                timeFrame = TimeFrameRO.empty,
                items = this.highVolumes.items.map { it.selection() }
            )
        }
        SelectionType.HighFundingRates -> {
            SymbolListTabRO(
                productType = productType,
                isRefreshing = this.isRefreshing,
                sorting = this.highFundingRates.tabSortingVO.ro(),
                timeFrame = TimeFrameRO.empty,
                items = this.highFundingRates.items.map { it.selection() }
            )
        }
        SelectionType.All -> {
            SymbolListTabRO(
                productType = productType,
                isRefreshing = this.isRefreshing,
                sorting = this.all.tabSortingVO.ro(),
                timeFrame = TimeFrameRO.empty,
                items = this.all.items.map { it.selection() }
            )
        }

        SelectionType.HotTradingPairs -> {
            SymbolListTabRO(
                productType = productType,
                isRefreshing = this.isRefreshing,
                sorting = this.hotTradingPairs.tabSortingVO.ro(),
                timeFrame = TimeFrameRO.empty,
                items = this.hotTradingPairs.items.map { it.selection() }
            )
        }

        else -> {
            // Selection types with no branch above get the empty object instead of an error, so
            // callers get a usable value for any type.
            SymbolListTabRO.empty
        }
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun SymbolListTab(
    modifier: Modifier = Modifier,
    tabRo: SymbolListTabRO,
    listingBanner: ListingBannerRO,
    action: UserAction
) {
    // If LocalAllSelectionTab supplies no tab, nothing is drawn. The layout below is chosen by
    // this tab value and not by anything in tabRo.
    val tab = LocalAllSelectionTab.current ?: return

    val lazyListState: LazyListState = rememberLazyListState()
    // The indicator follows tabRo.isRefreshing. A pull calls action.onRefresh, and the spinner
    // only stops once a new tabRo arrives with isRefreshing set to false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = tabRo.isRefreshing,
        onRefresh = action::onRefresh
    )
    // The effect is keyed on isScrollInProgress, so it restarts on every change. On first
    // composition the list is not scrolling, so onScrollFinished runs once before any scroll
    // happens.
    LaunchedEffect(key1 = lazyListState.isScrollInProgress, block = {
        when (lazyListState.isScrollInProgress) {
            true -> action.onScrollStarted()
            false -> action.onScrollFinished()
        }
    })

    // The listing banner above the tab content appears only on the NewListings tab, and only when
    // the banner is not empty. The 40dp bottom padding leaves room below the last row.
    LoadingLazyColumn(
        modifier = modifier,
        lazyListState = lazyListState,
        pullRefreshState = pullRefreshState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 40.dp),
        contents = {
            itemConditional(listingBanner.isEmpty.not() && tab == AllSelectionsTabType.NewListings) {
                ListingBannerItem(listingBanner, action)
            }
            when (tab) {
                // 즐겨찾기: 아이템 없으면 EmptyState만, 아이템 있으면 Header + List
                AllSelectionsTabType.Favorites -> {
                    if (tabRo.items.isEmpty()) {
                        item {
                            FavoriteSelectionsEmptyItem(tabRo)(this)
                        }
                    } else {
                        // The sticky header keeps the sorting control pinned while the favorite
                        // rows scroll under it.
                        stickyHeader {
                            SelectionSortingItem(tabRo, action, tab)(this)
                        }
                        // Each row gets the whole list plus its index rather than a single item,
                        // so the row type can look at its neighbours or its position.
                        itemsIndexed(tabRo.items) { index, _ ->
                            SymbolListTabFavoriteItem(tabRo.items, action, tab).content(this, index)
                        }
                    }
                }
                AllSelectionsTabType.Categories -> {
                }
                AllSelectionsTabType.TopMovers -> {
                    // Top movers pin a combined column, the only tab header that shows the
                    // time-frame selector built in symbolListTabRO.
                    stickyHeader {
                        TimeFrameAndSortingColumn(tabRo, action, tab)(this)
                    }

                    // The loading row sits between the header and the rows and follows the same
                    // isRefreshing flag as the pull indicator.
                    loading(tabRo.isRefreshing)

                    item {
                        ComposableSingletonsSymbolListTab.lambda3(this)
                    }

                    itemsIndexed(tabRo.items) { index, _ ->
                        SymbolItemContent(tabRo.items, action, tab, tabRo)(this, index)
                    }
                }
                // The high volume and high funding rate tabs have no sticky header. Each uses its
                // own row type for volume or funding-rate data.
                AllSelectionsTabType.HighVolume -> {
                    loading(tabRo.isRefreshing)
                    item {
                        ComposableSingletonsSymbolListTab.lambda1(this)
                    }
                    itemsIndexed(tabRo.items) { index, _ ->
                        SymbolListTabVolumeItem(tabRo.items, action, tab, tabRo).content(this, index)
                    }
                }
                AllSelectionsTabType.HighFundingRates  -> {
                    loading(tabRo.isRefreshing)
                    item {
                        ComposableSingletonsSymbolListTab.lambda2(this)
                    }
                    itemsIndexed(tabRo.items) { index, _ ->
                        SymbolListTabFundingRateItem(tabRo.items, action, tab, tabRo).content(this, index)
                    }
                }
                else -> {
                    // Every other tab type, NewListings included, uses the sorting row as a pinned
                    // header and the generic symbol row for its items.
                    stickyHeader {
                        SortingSelectionRow(tabRo, action, tab)(this)
                    }
                    loading(tabRo.isRefreshing)
                    item {
                        ComposableSingletonsSymbolListTab.lambda4(this)
                    }
                    itemsIndexed(tabRo.items) { index, _ ->
                        SymbolListTabSymbolItem(tabRo.items, action, tab, tabRo).content(this, index)
                    }
                }
            }
            item {
                // This trailing item follows the content of every tab, including an empty
                // favorites list and the Categories tab, which adds no rows.
                ComposableSingletonsSymbolListTab.lambda5(this)
            }
        }
    )
}

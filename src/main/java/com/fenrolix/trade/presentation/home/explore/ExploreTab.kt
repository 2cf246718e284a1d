/*
 * Turns a home-page value object into an ExploreTabRO for either the perpetual-swap tab or the
 * spot tab, then draws that RO as a pull-to-refresh lazy list. Data flows from TradeHomePageVO
 * through pSwapTabRO or spotTabRO into ExploreTab, then into ExploreTabItems. ExploreTabItems
 * emits one list item per entry of displayOrders, each drawn by a small LazyItemScope function
 * that forwards user input to UserAction. The caller's LazyListState is shared by keyboard
 * tracking, scroll reporting and the rolling banners' isPageScrolling flag. Header draws the title
 * row, an optional info icon that opens a bottom sheet, and the upcoming-listing banner.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.trade.presentation.component.topTradersPositions.PositionRollingBanner
import com.fenrolix.trade.presentation.component.tradingIdea.TradingIdeaFeedSection
import com.fenrolix.trade.presentation.flashPositionAirdrop.FlashPositionAirdropCard
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.symbol.SortedSymbolsMarketTrendVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.entities.trade.TradeTabItem
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.rememberKeyboardWithLazyListState
import com.fenrolix.core.ext.itemConditional
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.entities.TradeHomePageVO
import com.fenrolix.trade.entities.TradeHomeTabType
import com.fenrolix.trade.presentation.component.fomo.toFomoRollingBannerRO
import com.fenrolix.trade.presentation.component.listing.ListingBanner
import com.fenrolix.trade.presentation.component.listing.ListingBannerRO
import com.fenrolix.trade.presentation.component.listing.ro
import com.fenrolix.trade.presentation.component.topTradersPositions.TopTradersPositionsRO
import com.fenrolix.trade.presentation.component.topTradersPositions.toRO as topTradersPositionsToRO
import com.fenrolix.trade.presentation.component.tradingIdea.toRO as tradingIdeaFeedToRO
import com.fenrolix.trade.presentation.component.trendingList.TrendingListSection
import com.fenrolix.trade.presentation.component.trendingList.nestedList
import com.fenrolix.trade.presentation.flashPositionAirdrop.ro

/**
 * Extension function to create pSwapTab RO
 */
fun TradeHomePageVO.pSwapTabRO(): ExploreTabRO {
    // True when the selected tab has zero or fewer symbols; it is used only by the non-lazy
    // market-trend branch, and the placeholder flag below repeats the same test.
    val isError = selectedTabSymbolSize <= 0
    return ExploreTabRO(
        tabType = TradeHomeTabType.PSWAP,
        isRefreshing = isRefreshing,
        titleTextRO = TradeHomeTitleTextRO(
            titleText = "All selections are USDT Perpetual",
            showTitleTextTooltip = true
        ),
        listingBannerRO = upcomingListingBannerVO.ro(),
        marketTrendRO = if (isLazyLoadingEnabled) {
            // With lazy loading on, dummy data shows a placeholder, while real data whose 1h trend
            // equals the empty trend is flagged as dummy instead. For example, isDummy=false with
            // an empty trend gives showPlaceholder=false and isDummy=true, and isDummy=true gives
            // showPlaceholder=true and isDummy=false.
            val isDummy = selectedSortedSymbolsVO.isDummy
            val isEmpty = selectedSortedSymbolsVO.marketTrend1h == SortedSymbolsMarketTrendVO.empty
            selectedSortedSymbolsVO.marketTrend1h.ro(
                showPlaceholder = isDummy,
                isDummy = !isDummy && isEmpty,
            )
        } else {
            // Without lazy loading, the trend RO gets isError and false positionally, so a tab
            // with no symbols is treated as an error regardless of the trend content.
            selectedSortedSymbolsVO.marketTrend1h.ro(isError, false)
        },
        openPortfolio = carouselVO.openPositions.carousel(
            SelectionType.OpenPositions,
            lossProtectionVO
        ),
        favorites = carouselVO.favorites.carousel(SelectionType.Favorites, lossProtectionVO),
        newListings = carouselVO.newListings.carousel(SelectionType.NewListings, lossProtectionVO),
        topMovers = carouselVO.topMovers.carousel(
            SelectionType.TopMovers, lossProtectionVO, selectedPriceChangeTimeFrameMap[ProductType.PRODUCT_TYPE_PERPETUAL_SWAP] ?: PriceChangeTimeFrame.OneDay
        ),
        frequentTrades = carouselVO.frequentlyTraded.carousel(
            SelectionType.FrequentlyTraded, lossProtectionVO
        ),
        highVolume = carouselVO.mostTraded.carousel(
            SelectionType.HighVolume,
            lossProtectionVO,
            PriceChangeTimeFrame.OneDay
        ),
        highFundingRates = carouselVO.highFundingRates.carousel(
            SelectionType.HighFundingRates, lossProtectionVO
        ),
        hotTradingPairs = carouselVO.hotTradingPairs.carousel(
            SelectionType.HotTradingPairs, lossProtectionVO
        ),
        categories = carouselVO.trendingCategories.carousel(
            SelectionType.Categories, lossProtectionVO
        ),
        flashPositionAirdrop = flashPositionAirdrop.ro(
            currencyMap = currencyMap,
            shouldExpand = isFlashPositionAirdropCardExpanded,
            flashPositionAirdropJoinRequestStatus = flashPositionAirdropJoinRequestStatus
        ),
        trendingList = listVO.nestedList(
            subTab = trendingListSectionSubTab,
            selected = true,
            productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
        ),
        fomoRollingBannerRO = winnersVO.toFomoRollingBannerRO(instrumentMap),
        tradingIdeaFeedSectionRO = tradingIdeaFeedVO.tradingIdeaFeedToRO(),
        topTradersOpenPositionsRO = topTradersOpenPositionsVO.topTradersPositionsToRO(instrumentMap),
        displayOrders = TradeTabItem.getTradeTabOrdersFromList(selectedSortedSymbolsVO.itemOrders).filterNot {
            // ExploreTabItems draws the same open-portfolio carousel for both OpenPositions and
            // Holdings, so dropping Holdings here keeps the perpetual tab from drawing that
            // carousel twice when both entries are present.
            it == TradeTabItem.Holdings
        },
        showPlaceholder = if (isLazyLoadingEnabled) instrumentMap.isEmpty() else selectedTabSymbolSize <= 0
    )
}

/**
 * Builds the spot variant. Compared with the perpetual variant, the market trend comes from
 * sortedSymbolMap for the selected product tab, and the portfolio uses open holdings instead of
 * open positions. It also has no listing banner, no info tooltip and no top-traders section, and
 * its trending list always uses the Symbols sub-tab with selected=false. Display orders still come
 * from selectedSortedSymbolsVO, not from the map entry used for the trend.
 */
fun TradeHomePageVO.spotTabRO(): ExploreTabRO {
    val isError = selectedTabSymbolSize <= 0
    // A missing map entry falls back to SortedSymbolsVO.empty, so the trend branches below always
    // have a non-null source.
    val sortedSymbols = sortedSymbolMap[selectedProductTypeTab.productType] ?: SortedSymbolsVO.empty
    return ExploreTabRO(
        tabType = TradeHomeTabType.SPOT,
        isRefreshing = isRefreshing,
        titleTextRO = TradeHomeTitleTextRO(
            titleText = "All selections are USDT-paired spot trades",
            showTitleTextTooltip = false
        ),
        listingBannerRO = ListingBannerRO.empty,
        marketTrendRO = if (isLazyLoadingEnabled) {
            val isDummy = sortedSymbols.isDummy
            val isEmpty = sortedSymbols.marketTrend1h == SortedSymbolsMarketTrendVO.empty
            sortedSymbols.marketTrend1h.ro(
                showPlaceholder = isDummy,
                isDummy = !isDummy && isEmpty,
            )
        } else {
            sortedSymbols.marketTrend1h.ro(isError, false)
        },
        openPortfolio = carouselVO.openHoldings.carousel(
            SelectionType.OpenHoldings,
            lossProtectionVO
        ),
        favorites = carouselVO.favorites.carousel(SelectionType.Favorites, lossProtectionVO),
        newListings = carouselVO.newListings.carousel(SelectionType.NewListings, lossProtectionVO),
        topMovers = carouselVO.topMovers.carousel(
            SelectionType.TopMovers,
            lossProtectionVO,
            selectedPriceChangeTimeFrameMap[ProductType.PRODUCT_TYPE_SPOT] ?: PriceChangeTimeFrame.OneDay
        ),
        frequentTrades = carouselVO.frequentlyTraded.carousel(
            SelectionType.FrequentlyTraded, lossProtectionVO
        ),
        highVolume = carouselVO.mostTraded.carousel(
            SelectionType.HighVolume,
            lossProtectionVO,
            PriceChangeTimeFrame.OneDay
        ),
        highFundingRates = carouselVO.highFundingRates.carousel(
            SelectionType.HighFundingRates, lossProtectionVO
        ),
        hotTradingPairs = carouselVO.hotTradingPairs.carousel(
            SelectionType.HotTradingPairs, lossProtectionVO
        ),
        categories = carouselVO.trendingCategories.carousel(
            SelectionType.Categories, lossProtectionVO
        ),
        flashPositionAirdrop = this.flashPositionAirdrop.ro(
            currencyMap = currencyMap,
            shouldExpand = isFlashPositionAirdropCardExpanded,
            flashPositionAirdropJoinRequestStatus = flashPositionAirdropJoinRequestStatus
        ),
        showPlaceholder = if (isLazyLoadingEnabled) instrumentMap.isEmpty() else isError,
        trendingList = listVO.nestedList(
            subTab = TradeHomePageVO.TrendingListSectionSubTab.Symbols,
            selected = false,
            productType = ProductType.PRODUCT_TYPE_SPOT
        ),
        displayOrders = TradeTabItem.getTradeTabOrdersFromList(selectedSortedSymbolsVO.itemOrders).filterNot {
            // Drops OpenPositions so the shared portfolio carousel appears only once, in the
            // Holdings slot.
            it == TradeTabItem.OpenPositions
        },
        fomoRollingBannerRO = winnersVO.toFomoRollingBannerRO(instrumentMap),
        tradingIdeaFeedSectionRO = tradingIdeaFeedVO.tradingIdeaFeedToRO(),
        topTradersOpenPositionsRO = TopTradersPositionsRO.empty,
    )
}

/**
 * Hosts the explore list inside a pull-refresh Box and reports refresh, scroll and keyboard events
 * through userAction. The list state comes from the caller, so scroll position survives as long as
 * the caller keeps that state.
 */
@Composable
internal fun ExploreTab(
    modifier: Modifier = Modifier,
    ro: ExploreTabRO,
    userAction: UserAction,
    lazyListState: LazyListState,
) {
    // The keyboard helper is tied to the same list state the lazy column uses, so both track one
    // scroll position.
    val keyboardState = rememberKeyboardWithLazyListState(
        state = lazyListState
    )

    // The spinner follows ro.isRefreshing, not local state, so it stays visible until a new RO
    // arrives with isRefreshing false.
    val swipeRefreshState = rememberPullRefreshState(
        refreshing = ro.isRefreshing,
        onRefresh = userAction::refreshExploreTab
    )

    // Report scroll start and finish
    val isScrolling = lazyListState.isScrollInProgress
    // Keyed on the scroll flag, so the effect restarts on every start/stop transition and reports
    // each one once. It also runs on first composition, when no scroll is in progress, so
    // onExploreTabScrollFinished fires once at start.
    LaunchedEffect(isScrolling) {
        // Reads the live flag at launch time rather than the captured value.
        if (lazyListState.isScrollInProgress) {
            userAction.onExploreTabScrollStarted()
        } else {
            userAction.onExploreTabScrollFinished()
        }
    }

    // Track IME height changes from system insets
    val imeHeight = WindowInsets.ime.getBottom(LocalDensity.current)
    val focusManager = LocalFocusManager.current
    
    // Forwards every inset change so the keyboard helper can update its isKeyboardShowing state.
    LaunchedEffect(imeHeight) {
        keyboardState.onImeHeightChanged(imeHeight)
    }
    
    // Whenever the keyboard is reported hidden, including the first composition if it starts
    // hidden, focus is cleared so no text field keeps focus without a keyboard.
    LaunchedEffect(keyboardState.isKeyboardShowing) {
        if (!keyboardState.isKeyboardShowing) {
            focusManager.clearFocus()            
        }
    }

    // The pullRefresh modifier sits on the Box, so a pull gesture anywhere over the list can
    // trigger onRefresh.
    Box(
        modifier = modifier.pullRefresh(state = swipeRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        ExploreTabItems(
            modifier = Modifier.fillMaxSize(),
            ro = ro,
            action = userAction,
            lazyListState = lazyListState
        )
        // Drawn after the list, so it paints on top of it at the top centre.
        PullRefreshIndicator(
            refreshing = ro.isRefreshing,
            state = swipeRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Emits the explore list. An optional header comes first, then one item per displayOrders entry in
 * that order, and finally the trending list with a bottom spacer.
 */
@Composable
private fun ExploreTabItems(
    modifier: Modifier = Modifier,
    ro: ExploreTabRO,
    action: UserAction,
    lazyListState: LazyListState,
) {
    // Read once in composable scope and passed to the sections that open bottom sheets.
    val sheetController = LocalSheetController.current
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(vertical = 12.dp)
    ) {
        // The header item is emitted first, with !ro.showPlaceholder as its condition.
        itemConditional(!ro.showPlaceholder) { exploreTabPlaceholderContent(ro, action) }

        // Section order comes only from displayOrders, so reordering or removing entries in the RO
        // builders changes the screen layout.
        ro.displayOrders.forEach {
            when (it) {
                // Market trend is the only section emitted without a visibility check.
                TradeTabItem.MarketTrend -> {
                    item { marketTrendItem(ro, action) }
                }

                // These entries add no list item, so the categories carousel built into the RO is
                // not drawn by this list.
                TradeTabItem.AllPerpetualSelections -> {
                    // no-op
                }

                // Both entries draw the same carousel; the RO builders filter one of them per tab
                // so it is not drawn twice.
                TradeTabItem.OpenPositions, TradeTabItem.Holdings -> {
                    itemConditional(ro.openPortfolio.visible) {
                        openPortfolioItem(ro, action)
                    }
                }

                // Receives the list state so the banner can react to page scrolling.
                TradeTabItem.TopTradersPositions -> {
                    itemConditional(ro.topTradersOpenPositionsRO.visible) {
                        topTradersPositionsItem(ro, lazyListState, action)
                    }
                }

                TradeTabItem.Favorites -> {
                    itemConditional(ro.favorites.visible) {
                        favoritesItem(ro, action)
                    }
                }

                // Gated on isShow rather than visible, unlike the other sections.
                TradeTabItem.FlashPositionAirdrop -> {
                    itemConditional(ro.flashPositionAirdrop.isShow) {
                        flashPositionAirdropItem(ro, action)
                    }
                }

                TradeTabItem.HotTradings -> {
                    itemConditional(ro.hotTradingPairs.visible) {
                        hotTradingPairsItem(ro, action)
                    }
                }

                TradeTabItem.NewListings -> {
                    itemConditional(ro.newListings.visible) {
                        newListingsItem(ro, action)
                    }
                }

                TradeTabItem.TopMovers -> {
                    itemConditional(ro.topMovers.visible) {
                        topMoversItem(ro, action)
                    }
                }

                TradeTabItem.FrequentTrades -> {
                    itemConditional(ro.frequentTrades.visible) {
                        frequentTradesItem(ro, action)
                    }
                }

                // Draws the FOMO rolling banner, also given the list state for scroll awareness.
                TradeTabItem.RecentTopGainers -> {
                    itemConditional(ro.fomoRollingBannerRO.visible) {
                        recentTopGainersItem(ro, lazyListState, action)
                    }
                }

                // This section and high funding rates get the sheet controller because their info
                // icons open bottom sheets.
                TradeTabItem.HighVolumes -> {
                    itemConditional(ro.highVolume.visible) {
                        highVolumeItem(ro, action, sheetController)
                    }
                }

                TradeTabItem.HighFundingRates -> {
                    itemConditional(ro.highFundingRates.visible) {
                        highFundingRatesItem(ro, action, sheetController)
                    }
                }

                TradeTabItem.Categories -> {
                    // no-op
                }

                TradeTabItem.AllTokens -> {
                    // no-op
                }

                TradeTabItem.TradingIdeaFeed -> {
                    itemConditional(ro.tradingIdeaFeedSectionRO.visible) {
                        tradingIdeaFeedItem(ro, action)
                    }
                }
            }
        }

        // The trending list is appended after all ordered sections and emits its own list items.
        // The 160dp spacer below is added only when the trending list is visible.
        if (ro.trendingList.visible) {
            TrendingListSection(
                trendingListSectionRO = ro.trendingList,
                onClickSymbol = { newType, tab ->
                    action.onClickTrendingListSubTabSymbol(newType, tab)
                },
                onClickCategory = { newType, tab ->
                    action.onClickTrendingListSubTabCategory(newType, tab)
                },
                userAction = action
            )
            // Adds trailing space after the trending list.
            item {
                Spacer(Modifier.height(160.dp))
            }
        }
    }
}

/**
 * Draws the tab title with an optional info icon that opens a perpetual info bottom sheet,
 * followed by the upcoming-listing banner when there is one.
 */
@Composable
internal fun Header(
    modifier: Modifier = Modifier,
    action: UserAction,
    title: TradeHomeTitleTextRO,
    listingBanner: ListingBannerRO,
) {
    // Needed because the info icon's click handler opens a sheet.
    val sheetController = LocalSheetController.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title row has a fixed 24dp height, so the 14dp icon and the text stay centred
        // vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                modifier = Modifier.taid("product_list_main_title"),
                text = title.titleText,
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                style = PrexTheme.typeScale.textRegularS
            )

            // Only the perpetual builder sets this flag to true, so the icon appears on that tab
            // only.
            if (title.showTitleTextTooltip) {
                Spacer(Modifier.width(4.dp))
                // Show i icon after title
                PrexIcon(
                    modifier = Modifier
                        .taid("product_list_main_info_icon")
                        .size(14.dp)
                        .singleClickable {
                            // The click is reported before the sheet opens; the high-funding-rates
                            // icon does these two steps in the opposite order.
                            action.onPerpetualInfoClicked()
                            // The sheet content constructs ExploreTabHeaderPerpetualInfoSheet with
                            // the same controller and action, then invokes it at once to emit its
                            // UI.
                            sheetController.openSheet(
                                sheet = CommonBottomSheet,
                                content = {
                                    ExploreTabHeaderPerpetualInfoSheet(
                                        sheetController = sheetController,
                                        userAction = action
                                    )()
                                }
                            )
                        },
                    resId = R.drawable.ic_new_info,
                    tint = PrexTheme.fdsColor.contentDefaultLevel2,
                )
            }
        }

        // The banner and its 20dp top gap are added together, so no gap remains when the banner is
        // empty.
        if (!listingBanner.isEmpty) {
            Spacer(Modifier.height(20.dp))
            ListingBanner(
                modifier = Modifier.fillMaxWidth(),
                ro = listingBanner,
                onClick = action::onClickUpcomingListingBanner
            )
        }
    }
}

/*
 * List items of the explore tab, one per section. Each draws its section and the 32dp gap below
 * it; the carousel tags are the sections' test tags.
 */
@Composable
private fun LazyItemScope.exploreTabPlaceholderContent(ro: ExploreTabRO, action: UserAction) =
    ExploreTabItemsHeaderLambda(ro, action)(this)

/**
 * Draws the market-trend block inset by 16dp on each side, followed by the section gap.
 */
@Composable
private fun LazyItemScope.marketTrendItem(ro: ExploreTabRO, action: UserAction) {
    // Gets the whole action object instead of single callbacks.
    MarketTrend(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp),
        ro = ro.marketTrendRO,
        action = action,
    )
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Used for both perpetual open positions and spot holdings, since the RO builders fill
 * openPortfolio from different carousel sources.
 */
@Composable
private fun LazyItemScope.openPortfolioItem(ro: ExploreTabRO, action: UserAction) {
    // A tapped card's index goes to onOpenPositionItemClicked in both tabs.
    SymbolCarousel(
        tag = "carousel_no1",
        carousel = ro.openPortfolio,
        onItemClicked = { index -> action.onOpenPositionItemClicked(index) },
        onSeeAllButtonClicked = { type -> action.onSeeAllButtonClicked(type) },
    )
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Reads isScrollInProgress inside the item, so the item recomposes when scrolling starts or stops
 * and the banner can react to page scrolling.
 */
@Composable
private fun LazyItemScope.topTradersPositionsItem(ro: ExploreTabRO, lazyListState: LazyListState, action: UserAction) {
    // Shows the placeholder effect while ro.showPlaceholder is true.
    PositionRollingBanner(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .prexPlaceholder(ro.showPlaceholder),
        positions = ro.topTradersOpenPositionsRO.openPositions,
        isPageScrolling = lazyListState.isScrollInProgress,
        onItemClick = { position -> action.onClickTopTradersOpenPositionItem(position) },
        onLearnMore = { action.onClickLearnMoreTopTradersOpenPosition() },
        onSeeRanks = { action.onClickTopTradersPositionsSeeAllButton() },
    )
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Favorites carousel; a tapped card's index goes to onFavoriteItemClicked.
 */
@Composable
private fun LazyItemScope.favoritesItem(ro: ExploreTabRO, action: UserAction) {
    SymbolCarousel(
        tag = "carousel_no7",
        carousel = ro.favorites,
        onItemClicked = { index -> action.onFavoriteItemClicked(index) },
        onSeeAllButtonClicked = { type -> action.onSeeAllButtonClicked(type) },
    )
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Unlike the other section items, this one adds no 32dp spacer of its own.
 */
@Composable
private fun LazyItemScope.flashPositionAirdropItem(ro: ExploreTabRO, action: UserAction) {
    // The five callbacks are passed positionally, so their order must match the card's parameter
    // order: open-status learn more, joined-status learn more, request join, trade now, deposit
    // now.
    FlashPositionAirdropCard(
        ro.flashPositionAirdrop,
        { action.onFlashPositionAirdropCardOpenStatusLearnMoreClicked() },
        { action.onFlashPositionAirdropCardJoinedStatusLearnMoreClicked() },
        { action.onFlashPositionAirdropRequestJoinButtonClicked() },
        { action.onFlashPositionAirdropTradeNowButtonClicked() },
        { action.onFlashPositionAirdropDepositNowButtonClicked() },
    )
}

/**
 * Hot trading pairs carousel; taps forward the card index.
 */
@Composable
private fun LazyItemScope.hotTradingPairsItem(ro: ExploreTabRO, action: UserAction) {
    SymbolCarousel(
        tag = "carousel_no9",
        carousel = ro.hotTradingPairs,
        onItemClicked = { index -> action.onHotTradingPairItemClicked(index) },
        onSeeAllButtonClicked = { type -> action.onSeeAllButtonClicked(type) },
    )
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Uses a function reference for item clicks, so onNewListingItemClicked must match the carousel's
 * item-click signature.
 */
@Composable
private fun LazyItemScope.newListingsItem(ro: ExploreTabRO, action: UserAction) {
    SymbolCarousel(
        tag = "carousel_no2",
        carousel = ro.newListings,
        onItemClicked = action::onNewListingItemClicked,
        onSeeAllButtonClicked = { type -> action.onSeeAllButtonClicked(type) },
    )
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * The section object is built from the RO and action, then invoked with this item scope to draw
 * itself.
 */
@Composable
private fun LazyItemScope.topMoversItem(ro: ExploreTabRO, action: UserAction) =
    ExploreTabItemsTopMovers(ro, action)(this)

/**
 * Built and invoked with this item scope in the same way as top movers.
 */
@Composable
private fun LazyItemScope.frequentTradesItem(ro: ExploreTabRO, action: UserAction) =
    ExploreTabItemsFrequentTrades(ro, action)(this)

/**
 * Also given the list state, which it uses for scroll-aware rolling.
 */
@Composable
private fun LazyItemScope.recentTopGainersItem(ro: ExploreTabRO, lazyListState: LazyListState, action: UserAction) =
    ExploreTabItemsFomoRolling(ro, lazyListState, action)(this)

/**
 * Also given the sheet controller, which it uses for its info sheet.
 */
@Composable
private fun LazyItemScope.highVolumeItem(ro: ExploreTabRO, action: UserAction, sheetController: SheetController) =
    ExploreTabItemsHighVolume(ro, action, sheetController)(this)

/**
 * High funding rates carousel, the only section here whose info icon is wired directly in this
 * file.
 */
@Composable
private fun LazyItemScope.highFundingRatesItem(ro: ExploreTabRO, action: UserAction, sheetController: SheetController) {
    // The info icon opens a prebuilt sheet content lambda first and then reports the click.
    SymbolCarousel(
        tag = "carousel_no6",
        carousel = ro.highFundingRates,
        onItemClicked = { index -> action.onHighFundingRateItemClicked(index) },
        onInfoIconClicked = {
            sheetController.openSheet(sheet = CommonBottomSheet, content = ExploreTabComposableSingletons.lambda2)
            action.onCarouselInfoClicked()
        },
        onSeeAllButtonClicked = { type -> action.onSeeAllButtonClicked(type) },
    )
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Trading-idea feed section; each callback forwards its arguments unchanged to the matching
 * UserAction method.
 */
@Composable
private fun LazyItemScope.tradingIdeaFeedItem(ro: ExploreTabRO, action: UserAction) {
    // Full width with no horizontal padding, and dimmed by the placeholder modifier while
    // ro.showPlaceholder is true.
    TradingIdeaFeedSection(
        modifier = Modifier
            .fillMaxWidth(1f)
            .prexPlaceholder(ro.showPlaceholder),
        ro = ro.tradingIdeaFeedSectionRO,
        onItemView = { action.onViewTradingIdeaFeedSection() },
        economicEventFilter = { title, timestamp -> action.onEconomicEventItemOrderClick(title, timestamp) },
        onEconomicEventClick = { index, symbol, title, timestamp ->
            action.onEconomicEventItemConfirmClick(index, symbol, title, timestamp)
        },
        onMarketNewsClick = { link -> action.onMarketNewsItemSourceLinkClick(link) },
        onMarketNewsItemClick = { index, title, symbol -> action.onMarketNewsItemTradeButtonClick(index, title, symbol) },
        onSeeAllClick = { action.onTradingIdeaFeedSeeAllButtonClick() },
    )
    // Ends the section with the standard 32dp gap, the last item before the trending list.
    Spacer(modifier = Modifier.height(32.dp))
}

/*
 * Bundles the render objects for every section of one explore tab, plus the refresh and
 * placeholder flags, into a single immutable value. A shared default instance gives the starting
 * state, and new states are meant to come from it through the data class copy.
 */
package com.fenrolix.trade.presentation.home.explore

import com.fenrolix.android.entities.trade.TradeTabItem
import com.fenrolix.trade.entities.TradeHomeTabType
import com.fenrolix.trade.presentation.component.fomo.FomoRollingBannerRO
import com.fenrolix.trade.presentation.component.listing.ListingBannerRO
import com.fenrolix.trade.presentation.component.topTradersPositions.TopTradersPositionsRO
import com.fenrolix.trade.presentation.component.tradingIdea.TradingIdeaFeedSectionRO
import com.fenrolix.trade.presentation.component.trendingList.TrendingListSectionRO
import com.fenrolix.trade.presentation.flashPositionAirdrop.FlashPositionAirdropRO

/**
 * As a data class, equality covers all twenty-three properties, so a change in any one section
 * makes two states unequal; copy replaces only the named properties and keeps the rest from the
 * source instance.
 */
data class ExploreTabRO(
    val tabType: TradeHomeTabType,
    val isRefreshing: Boolean,
    val titleTextRO: TradeHomeTitleTextRO,
    val listingBannerRO: ListingBannerRO,
    val marketTrendRO: MarketTrendRO,
    val openPortfolio: ExploreTabSymbolCarouselRO,
    val favorites: ExploreTabSymbolCarouselRO,
    val newListings: ExploreTabSymbolCarouselRO,
    val topMovers: ExploreTabSymbolCarouselRO,
    val frequentTrades: ExploreTabSymbolCarouselRO,
    val highVolume: ExploreTabSymbolCarouselRO,
    val highFundingRates: ExploreTabSymbolCarouselRO,
    val hotTradingPairs: ExploreTabSymbolCarouselRO,
    val categories: ExploreTabCategoryCarouselRO,
    val flashPositionAirdrop: FlashPositionAirdropRO,
    val trendingList: TrendingListSectionRO,
    val fomoRollingBannerRO: FomoRollingBannerRO,
    val tradingIdeaFeedSectionRO: TradingIdeaFeedSectionRO,
    val topTradersOpenPositionsRO: TopTradersPositionsRO,
    val displayOrders: List<TradeTabItem>,
    val showPlaceholder: Boolean,
) {
    companion object {
        /**
         * One instance is built when the companion is first loaded and shared by every caller.
         * Each section uses its own type's empty value, the tab type starts as PSWAP, refreshing
         * is off, the display order list is empty and showPlaceholder is true, so a screen showing
         * this state has the placeholder flag set until a copy clears it.
         */
        val empty = ExploreTabRO(
            tabType = TradeHomeTabType.PSWAP,
            isRefreshing = false,
            titleTextRO = TradeHomeTitleTextRO.empty,
            listingBannerRO = ListingBannerRO.empty,
            marketTrendRO = MarketTrendRO.empty,
            openPortfolio = ExploreTabSymbolCarouselRO.empty,
            favorites = ExploreTabSymbolCarouselRO.empty,
            newListings = ExploreTabSymbolCarouselRO.empty,
            topMovers = ExploreTabSymbolCarouselRO.empty,
            frequentTrades = ExploreTabSymbolCarouselRO.empty,
            highVolume = ExploreTabSymbolCarouselRO.empty,
            highFundingRates = ExploreTabSymbolCarouselRO.empty,
            hotTradingPairs = ExploreTabSymbolCarouselRO.empty,
            categories = ExploreTabCategoryCarouselRO.empty,
            flashPositionAirdrop = FlashPositionAirdropRO.Empty,
            trendingList = TrendingListSectionRO.empty,
            fomoRollingBannerRO = FomoRollingBannerRO.empty,
            tradingIdeaFeedSectionRO = TradingIdeaFeedSectionRO.empty,
            topTradersOpenPositionsRO = TopTradersPositionsRO.empty,
            displayOrders = emptyList(),
            showPlaceholder = true,
        )
    }
}

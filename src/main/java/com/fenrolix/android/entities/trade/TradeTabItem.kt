/*
 * Lists the tab sections that can be shown and converts between them and the COMPONENT_TYPE_
 * strings named beside each constant. Two companion parsers turn a raw list of those strings into
 * an ordered tab list with duplicates removed. Each parser accepts only the names valid for its
 * own list and falls back to a fixed default order when the input is empty. The reverse conversion
 * is toRawList in TradeTabItemKt. convertToSelectionType maps a tab to a SelectionType, or to null
 * when it has none.
 */
package com.fenrolix.android.entities.trade

enum class TradeTabItem {
    MarketTrend, // -> COMPONENT_TYPE_MARKET_TREND
    OpenPositions, // 오픈 포지션 -> COMPONENT_TYPE_OPEN_POSITIONS
    Holdings, // 홀딩 -> COMPONENT_TYPE_HOLDINGS
    Favorites, // -> COMPONENT_TYPE_FAVORITES
    FlashPositionAirdrop, // -> COMPONENT_TYPE_FLASH_POSITION_AIRDROP
    HotTradings, // -> 핫한 거래 -> COMPONENT_TYPE_HOT_TRADINGS
    NewListings, // -> COMPONENT_TYPE_NEW_LISTINGS
    TopMovers, // -> COMPONENT_TYPE_TOP_MOVERS
    FrequentTrades, // -> 자주 거래 -> COMPONENT_TYPE_FREQUENT_TRADES
    RecentTopGainers, // -> 최근 상승폭 ->COMPONENT_TYPE_RECENT_TOP_GAINERS
    HighVolumes, // -> 거래량 가장 높은 -> COMPONENT_TYPE_HIGH_VOLUMES
    HighFundingRates, // -> 펀딩이 높은 -> COMPONENT_TYPE_HIGH_FUNDING_RATES
    AllPerpetualSelections, // -> 모든 무기한 선물 -> COMPONENT_TYPE_ALL_PERPETUAL_SWAPS
    AllTokens, // -> 상장되어있는 토큰 -> COMPONENT_TYPE_ALL_TOKENS
    Categories, // -> COMPONENT_TYPE_CATEGORIES
    TradingIdeaFeed, // -> 트레이딩 아이디어 -> COMPONENT_TYPE_TRADING_IDEA_FEED
    TopTradersPositions, // -> 거대 투자자의 포지션 -> COMPONENT_TYPE_TOP_TRADERS_OPEN_POSITIONS
    ;

    /**
     * The when has no else, so a new constant will not compile until it is given a mapping here.
     * AllPerpetualSelections and AllTokens both give SelectionType.All, so the result cannot be
     * mapped back to a single tab. Five constants give null.
     */
    fun convertToSelectionType(): SelectionType? = when (this) {
        OpenPositions -> SelectionType.OpenPositions
        Holdings -> SelectionType.OpenHoldings
        NewListings -> SelectionType.NewListings
        TopMovers -> SelectionType.TopMovers
        FrequentTrades -> SelectionType.FrequentlyTraded
        Favorites -> SelectionType.Favorites
        HighVolumes -> SelectionType.HighVolume
        HighFundingRates -> SelectionType.HighFundingRates
        AllPerpetualSelections -> SelectionType.All
        HotTradings -> SelectionType.HotTradingPairs
        AllTokens -> SelectionType.All
        Categories -> SelectionType.Categories
        TradingIdeaFeed -> null
        MarketTrend, FlashPositionAirdrop, RecentTopGainers, TopTradersPositions -> null
    }

    companion object {
        /**
         * Returned only for empty input. It has 13 entries and places TradingIdeaFeed before
         * HighVolumes. It leaves out AllPerpetualSelections, AllTokens, Categories and
         * TopTradersPositions, although TopTradersPositions is still accepted when parsed from
         * strings.
         */
        private val defaultTradeTabOrders = listOf<TradeTabItem>(
            MarketTrend,
            OpenPositions,
            Holdings,
            Favorites,
            FlashPositionAirdrop,
            HotTradings,
            NewListings,
            TopMovers,
            FrequentTrades,
            RecentTopGainers,
            TradingIdeaFeed,
            HighVolumes,
            HighFundingRates,
        );

        /**
         * Returned only for empty input. Its 10 entries are exactly the tabs that
         * getAllSelectionsTabOrdersFromList can parse.
         */
        private val defaultAllSelectionsTabOrders = listOf<TradeTabItem>(
            Favorites,
            AllPerpetualSelections,
            AllTokens,
            HotTradings,
            NewListings,
            TopMovers,
            FrequentTrades,
            HighVolumes,
            HighFundingRates,
            Categories,
        );

        /**
         * Only an empty list falls back to the defaults. A non-empty list whose strings are all
         * unknown gives an empty result instead. Fourteen names are recognised, and names such as
         * COMPONENT_TYPE_ALL_TOKENS or COMPONENT_TYPE_CATEGORIES are dropped.
         */
        fun getTradeTabOrdersFromList(tabOrders: List<String>): List<TradeTabItem> {
            if (tabOrders.isEmpty()) return defaultTradeTabOrders
            // toSet keeps the first occurrence of each tab in input order. For example, [HOLDINGS,
            // X, HOLDINGS, FAVORITES] becomes [Holdings, Favorites].
            return tabOrders.mapNotNull { order ->
                when (order) {
                    "COMPONENT_TYPE_HIGH_FUNDING_RATES" -> HighFundingRates
                    "COMPONENT_TYPE_MARKET_TREND" -> MarketTrend
                    "COMPONENT_TYPE_HOLDINGS" -> Holdings
                    "COMPONENT_TYPE_HIGH_VOLUMES" -> HighVolumes
                    "COMPONENT_TYPE_TRADING_IDEA_FEED" -> TradingIdeaFeed
                    "COMPONENT_TYPE_NEW_LISTINGS" -> NewListings
                    "COMPONENT_TYPE_FAVORITES" -> Favorites
                    "COMPONENT_TYPE_FLASH_POSITION_AIRDROP" -> FlashPositionAirdrop
                    "COMPONENT_TYPE_TOP_MOVERS" -> TopMovers
                    "COMPONENT_TYPE_OPEN_POSITIONS" -> OpenPositions
                    "COMPONENT_TYPE_FREQUENT_TRADES" -> FrequentTrades
                    "COMPONENT_TYPE_TOP_TRADERS_OPEN_POSITIONS" -> TopTradersPositions
                    "COMPONENT_TYPE_RECENT_TOP_GAINERS" -> RecentTopGainers
                    "COMPONENT_TYPE_HOT_TRADINGS" -> HotTradings
                    else -> null
                }
            }.toSet().toList()
        }

        /**
         * This uses the same empty-input and deduplication rules as the parser above, but accepts
         * only the ten all-selections names. MarketTrend, OpenPositions, Holdings and the other
         * trade-only strings are silently dropped.
         */
        fun getAllSelectionsTabOrdersFromList(tabOrders: List<String>): List<TradeTabItem> {
            if (tabOrders.isEmpty()) return defaultAllSelectionsTabOrders
            return tabOrders.mapNotNull { order ->
                when (order) {
                    "COMPONENT_TYPE_HIGH_FUNDING_RATES" -> HighFundingRates
                    "COMPONENT_TYPE_ALL_TOKENS" -> AllTokens
                    "COMPONENT_TYPE_HIGH_VOLUMES" -> HighVolumes
                    "COMPONENT_TYPE_NEW_LISTINGS" -> NewListings
                    "COMPONENT_TYPE_FAVORITES" -> Favorites
                    "COMPONENT_TYPE_CATEGORIES" -> Categories
                    "COMPONENT_TYPE_TOP_MOVERS" -> TopMovers
                    "COMPONENT_TYPE_FREQUENT_TRADES" -> FrequentTrades
                    "COMPONENT_TYPE_ALL_PERPETUAL_SWAPS" -> AllPerpetualSelections
                    "COMPONENT_TYPE_HOT_TRADINGS" -> HotTradings
                    else -> null
                }
            }.toSet().toList()
        }
    }
}

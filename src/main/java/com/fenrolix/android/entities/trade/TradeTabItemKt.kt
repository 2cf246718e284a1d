/*
 * Turns tab items back into their COMPONENT_TYPE_ strings, mirroring the companion parsers in
 * TradeTabItem, and yields one string per item in the same order.
 */
@file:JvmName("TradeTabItemKt")

package com.fenrolix.android.entities.trade

/**
 * The when has no else, so every constant must have a string here. Duplicates are kept, so
 * [Holdings, Holdings] gives two strings, and parsing them back gives [Holdings]. A round trip can
 * lose items: AllTokens converts to a string that getTradeTabOrdersFromList then drops.
 */
fun Collection<TradeTabItem>.toRawList(): List<String> {
    return this.map {
        when (it) {
            TradeTabItem.MarketTrend -> "COMPONENT_TYPE_MARKET_TREND"
            TradeTabItem.OpenPositions -> "COMPONENT_TYPE_OPEN_POSITIONS"
            TradeTabItem.Holdings -> "COMPONENT_TYPE_HOLDINGS"
            TradeTabItem.Favorites -> "COMPONENT_TYPE_FAVORITES"
            TradeTabItem.FlashPositionAirdrop -> "COMPONENT_TYPE_FLASH_POSITION_AIRDROP"
            TradeTabItem.HotTradings -> "COMPONENT_TYPE_HOT_TRADINGS"
            TradeTabItem.NewListings -> "COMPONENT_TYPE_NEW_LISTINGS"
            TradeTabItem.TopMovers -> "COMPONENT_TYPE_TOP_MOVERS"
            TradeTabItem.FrequentTrades -> "COMPONENT_TYPE_FREQUENT_TRADES"
            TradeTabItem.RecentTopGainers -> "COMPONENT_TYPE_RECENT_TOP_GAINERS"
            TradeTabItem.HighVolumes -> "COMPONENT_TYPE_HIGH_VOLUMES"
            TradeTabItem.HighFundingRates -> "COMPONENT_TYPE_HIGH_FUNDING_RATES"
            TradeTabItem.AllPerpetualSelections -> "COMPONENT_TYPE_ALL_PERPETUAL_SWAPS"
            TradeTabItem.AllTokens -> "COMPONENT_TYPE_ALL_TOKENS"
            TradeTabItem.Categories -> "COMPONENT_TYPE_CATEGORIES"
            TradeTabItem.TradingIdeaFeed -> "COMPONENT_TYPE_TRADING_IDEA_FEED"
            TradeTabItem.TopTradersPositions -> "COMPONENT_TYPE_TOP_TRADERS_OPEN_POSITIONS"
        }
    }
}

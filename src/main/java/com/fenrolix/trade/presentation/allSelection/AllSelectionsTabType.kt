/*
 * Every tab the all-selections page can show, including a categories tab.
 */
package com.fenrolix.trade.presentation.allSelection

enum class AllSelectionsTabType {
    Favorites,
    NewListings,
    HotTradingPairs,
    All,
    TopMovers,
    FrequentlyTraded,
    HighVolume,
    HighFundingRates,
    Categories,
}

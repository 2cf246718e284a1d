/*
 * Names the selection kinds; their declaration order fixes each ordinal.
 */
package com.fenrolix.android.entities.trade

enum class SelectionType {
    OpenPositions,
    OpenHoldings,
    Favorites,
    NewListings,
    TopMovers,
    FrequentlyTraded,
    HighVolume,
    HighFundingRates,
    HotTradingPairs,
    Categories,
    All;
}

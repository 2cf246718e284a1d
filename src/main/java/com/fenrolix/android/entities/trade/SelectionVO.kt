/*
 * Gives each selection kind a fixed analytics label and finds a kind's position in a list.
 */
package com.fenrolix.android.entities.trade

import kotlin.ranges.coerceAtLeast

/**
 * The when is exhaustive, so a new entry fails compilation until it gets a label.
 */
val SelectionType.analyticsParam: String
    get() = when(this) {
        SelectionType.OpenPositions -> "Your open positions"
        SelectionType.OpenHoldings -> "Your holdings"
        SelectionType.Favorites -> "Favorites"
        SelectionType.NewListings -> "New listings"
        SelectionType.TopMovers -> "Top movers"
        SelectionType.FrequentlyTraded -> "Your frequent trades"
        SelectionType.HighVolume -> "High volume"
        SelectionType.HighFundingRates -> "High funding rates"
        SelectionType.HotTradingPairs -> "Hot trading pairs"
        SelectionType.Categories -> "Trending categories"
        SelectionType.All -> "All perpetual selections"
    }

// Index of the item, or 0 when it is not in the list.
fun List<SelectionType>.indexOf(item: SelectionType?): Int {
    // A missing or null item gives -1, lifted to 0. For example, TopMovers in [Favorites, All]
    // gives 0. A non-null argument resolves to the member List.indexOf instead.
    return indexOfFirst { it == item }.coerceAtLeast(minimumValue = 0)
}

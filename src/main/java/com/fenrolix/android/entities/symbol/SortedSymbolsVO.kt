/*
 * Holds serializable ranked symbol sets for each sort criterion, along with a tab ordering list
 * and a one-hour market trend. The selections extension turns that ordering into the selection
 * tabs to show. It maps itemOrders through TradeTabItem into SelectionType values and keeps only
 * the types whose backing set has entries.
 */
package com.fenrolix.android.entities.symbol

import kotlinx.serialization.Serializable
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.entities.trade.TradeTabItem

@Serializable
data class SortedSymbolsVO(
    val itemOrders: List<String>,
    val marketCap: Set<String>,
    val priceChange5m: Set<String>,
    val priceChange1h: Set<String>,
    val priceChange24h: Set<String>,
    val volume: Set<String>,
    val newListings: Set<String>,
    val yourFrequentTrades: Set<String>,
    val absFundingRates: Set<String>,
    val hotTradings: Set<String>,
    val categories: Set<SortedSymbolsCategoryVO>,
    val marketTrend1h: SortedSymbolsMarketTrendVO,
    val isDummy: Boolean,
) {
    /**
     * Uses data-class structural equality against empty, so any non-empty collection, a non-empty
     * trend or isDummy being true makes this false.
     */
    val isEmpty: Boolean
        get() = this == empty

    companion object {
        /**
         * Shared all-empty instance that isEmpty compares against; isDummy is false here.
         */
        val empty = SortedSymbolsVO(
            itemOrders = emptyList(),
            marketCap = emptySet(),
            priceChange5m = emptySet(),
            priceChange1h = emptySet(),
            priceChange24h = emptySet(),
            volume = emptySet(),
            newListings = emptySet(),
            yourFrequentTrades = emptySet(),
            absFundingRates = emptySet(),
            hotTradings = emptySet(),
            categories = emptySet(),
            marketTrend1h = SortedSymbolsMarketTrendVO.empty,
            isDummy = false,
        )
    }
}

/**
 * Result order follows itemOrders, and distinct keeps the first occurrence. For example, orders
 * mapping to All, NewListings, All with empty newListings yield just All.
 */
val SortedSymbolsVO.selections: List<SelectionType>
    get() {
        val availableSelectionTypes = mutableListOf<SelectionType>()
        TradeTabItem.getAllSelectionsTabOrdersFromList(itemOrders).mapNotNull { it.convertToSelectionType() }.distinct().forEach { type ->
            when(type) {
                // Favorites and All are added without checking any set.
                SelectionType.Favorites -> availableSelectionTypes.add(SelectionType.Favorites)
                SelectionType.NewListings -> if (newListings.isNotEmpty()) availableSelectionTypes.add(SelectionType.NewListings)
                // TopMovers depends only on priceChange24h, not the 5m or 1h sets.
                SelectionType.TopMovers -> if (priceChange24h.isNotEmpty()) availableSelectionTypes.add(SelectionType.TopMovers)
                SelectionType.FrequentlyTraded -> if (yourFrequentTrades.isNotEmpty()) availableSelectionTypes.add(SelectionType.FrequentlyTraded)
                SelectionType.HighVolume -> if (volume.isNotEmpty()) availableSelectionTypes.add(SelectionType.HighVolume)
                SelectionType.HighFundingRates -> if (absFundingRates.isNotEmpty()) availableSelectionTypes.add(SelectionType.HighFundingRates)
                SelectionType.HotTradingPairs -> if (hotTradings.isNotEmpty()) availableSelectionTypes.add(SelectionType.HotTradingPairs)
                SelectionType.Categories -> if (categories.isNotEmpty()) availableSelectionTypes.add(SelectionType.Categories)
                SelectionType.All -> availableSelectionTypes.add(SelectionType.All)
                // Open positions and holdings are listed but skipped, so they never appear in the
                // result.
                SelectionType.OpenPositions, SelectionType.OpenHoldings -> Unit
            }
        }
        return availableSelectionTypes
    }

package com.fenrolix.android.entities.symbol

import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.entities.trade.TradeTabItem

/**
 * Tabs keep the order given by itemOrders, and distinct() keeps each type once. Favorites and All
 * are always kept when ordered. The other types are kept only if their symbol list is non-empty,
 * so a tab never shows empty.
 */
val SortedSymbolsVO.selections: List<SelectionType>
    get() {
        val availableSelectionTypes = mutableListOf<SelectionType>()
        TradeTabItem.getAllSelectionsTabOrdersFromList(itemOrders).mapNotNull { it.convertToSelectionType() }.distinct().forEach { type ->
            when(type) {
                SelectionType.Favorites -> availableSelectionTypes.add(SelectionType.Favorites)
                SelectionType.NewListings -> if (newListings.isNotEmpty()) availableSelectionTypes.add(SelectionType.NewListings)
                SelectionType.TopMovers -> if (priceChange24h.isNotEmpty()) availableSelectionTypes.add(SelectionType.TopMovers)
                SelectionType.FrequentlyTraded -> if (yourFrequentTrades.isNotEmpty()) availableSelectionTypes.add(SelectionType.FrequentlyTraded)
                SelectionType.HighVolume -> if (volume.isNotEmpty()) availableSelectionTypes.add(SelectionType.HighVolume)
                SelectionType.HighFundingRates -> if (absFundingRates.isNotEmpty()) availableSelectionTypes.add(SelectionType.HighFundingRates)
                SelectionType.HotTradingPairs -> if (hotTradings.isNotEmpty()) availableSelectionTypes.add(SelectionType.HotTradingPairs)
                SelectionType.Categories -> if (categories.isNotEmpty()) availableSelectionTypes.add(SelectionType.Categories)
                SelectionType.All -> availableSelectionTypes.add(SelectionType.All)
                // These two types never become tabs here, even if itemOrders lists them.
                SelectionType.OpenPositions, SelectionType.OpenHoldings -> Unit
            }
        }
        return availableSelectionTypes
    }

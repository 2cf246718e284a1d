package com.fenrolix.android.entities.symbol

import kotlinx.serialization.Serializable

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
     * Uses data-class equality, so every field must match: an instance with isDummy true, or with
     * a different marketTrend1h, is not empty even when all its lists and sets are empty.
     */
    val isEmpty: Boolean
        get() = this == empty

    companion object {
        /**
         * This is the value isEmpty compares against. isDummy is false here, so a dummy
         * placeholder never counts as empty.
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

/*
 * Carries a sorted-symbols response: nullable string lists per ranking, plus categories and a
 * one-hour market trend.
 */
package com.fenrolix.trade.domain.data

/**
 * The mapper replaces each null field with an empty collection or trend.
 */
data class SortedSymbolsResponseV2Dto(
    val marketComponents: List<String>?,
    val marketCap: List<String>?,
    val priceChange5m: List<String>?,
    val priceChange1h: List<String>?,
    val priceChange24h: List<String>?,
    val volume: List<String>?,
    val newListings: List<String>?,
    val yourFrequentTrades: List<String>?,
    val absFundingRates: List<String>?,
    val hotTradings: List<String>?,
    val categories: List<SortedSymbolCategoryDto>?,
    val marketTrend1h: SortedSymbolsMarketTrendDto?,
)

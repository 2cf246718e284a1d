/*
 * Checks which rows SearchPageVO lists from its instrument, price and ranking maps, and in what
 * order. The cases are a query, a product tab, favourites, a spot-only regulation and lazy
 * loading. The fixture holds two perpetual instruments and one spot instrument, perpetual prices
 * for those plus a third symbol with no instrument, and one spot price. Each test copies it with
 * one or two fields changed and reads pSwapSymbolMap, spotSymbolMap, recentSearchHistory or the
 * search result built from them.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Symbol search: which rows a query finds on each tab, and in what order. */
class SearchPageVOTest {
    private val perp = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
    private val spot = ProductType.PRODUCT_TYPE_SPOT
    private fun instrument(symbol: String, short: String, name: String, type: ProductType, tags: List<String> = emptyList()) =
        InstrumentVO.empty().copy(symbol = symbol, displayName = name, displayShortName = short, productType = type, tags = tags)

    /**
     * BTC is both a perpetual and a spot instrument with the same short and display names, so a
     * "BTC" query reaches both. Only ETH carries a tag.
     */
    private val instruments = listOf(
        instrument("BTCUSDT.PERP", "BTC", "Bitcoin", perp),
        instrument("ETHUSDT.PERP", "ETH", "Ether", perp, tags = listOf("layer2")),
        instrument("BTCUSDT", "BTC", "Bitcoin", spot),
    ).associateBy { it.symbol }
    /**
     * Every mid price is 1, so prices play no part in any order checked here.
     */
    private val pSwaps = PrexMutableMap<String, PSwapVO>().apply {
        listOf("BTCUSDT.PERP", "ETHUSDT.PERP", "DOGEUSDT.PERP").forEach { put(it, PSwapVO.empty().copy(symbolName = it, midPrice = PrexNumber.fromString("1"))) }
    }
    private val spots = PrexMutableMap<String, SpotVO>().apply { put("BTCUSDT", SpotVO.empty().copy(symbolName = "BTCUSDT")) }
    /**
     * Market cap puts ETH ahead of BTC while volume puts BTC first, so the order of a list shows
     * which set it follows.
     */
    private val page = SearchPageVO.empty.copy(
        pSwapMap = pSwaps, spotMap = spots, instrumentMap = instruments,
        sortedSymbolsVO = SortedSymbolsVO.empty.copy(
            marketCap = linkedSetOf("ETHUSDT.PERP", "BTCUSDT.PERP", "BTCUSDT"),
            volume = linkedSetOf("BTCUSDT.PERP", "ETHUSDT.PERP", "BTCUSDT"),
        ),
    )

    /**
     * searchResult is called inside with(this) because it is an extension that needs the page as
     * its receiver. The perpetual map comes first in the combined map it searches.
     */
    private fun SearchPageVO.results() = with(this) { (pSwapSymbolMap + spotSymbolMap).searchResult().map { it.symbol } }

    @Test
    fun queryFindsBothProductsOfACoinPerpetualFirstAndEachTabFiltersThem() {
        val btc = page.copy(query = "BTC")
        // ETH matches neither "BTC" name and is left out.
        assertEquals(listOf("BTCUSDT.PERP", "BTCUSDT"), btc.results())
        assertEquals(listOf("BTCUSDT"), btc.copy(selectProductType = SearchProductTypeVO.Spot).results())
        assertEquals(listOf("BTCUSDT.PERP"), btc.copy(selectProductType = SearchProductTypeVO.Perpetual).results())
        // a market row with no instrument (DOGE) is not listed; rows follow the market-cap order
        assertEquals(listOf("ETHUSDT.PERP", "BTCUSDT.PERP"), page.pSwapSymbolMap.keys.toList())
    }

    @Test
    fun aQueryNamingATagFindsTheTaggedSymbols() {
        // Of the query's words, only "layer2" matches anything: the tag of ETH. No name contains
        // it.
        assertEquals(listOf("ETHUSDT.PERP"), page.copy(query = "layer2 coins").results())
    }

    @Test
    fun favoritesTabKeepsTheFavoritesOrderAndSpotOnlyRegulationHidesPerpetuals() {
        // SOLUSDT is a favourite with neither an instrument nor a price.
        val favorites = page.copy(selectProductType = SearchProductTypeVO.Favorites,
            favoriteMap = linkedMapOf("BTCUSDT" to true, "ETHUSDT.PERP" to true, "SOLUSDT" to true))
        // SOLUSDT is dropped. BTCUSDT leads because the favourites order wins over market cap,
        // which ranks ETH first.
        assertEquals(listOf("BTCUSDT", "ETHUSDT.PERP"), favorites.results())

        val vara = favorites.copy(regulationType = RegulationType.VARA_REGULATED)
        assertTrue(vara.pSwapSymbolMap.isEmpty())
        assertEquals(listOf("BTCUSDT"), vara.results())
        // ETH's perpetual is hidden under this regulation and GONE is unknown, so of three recent
        // symbols only BTCUSDT remains.
        assertEquals(listOf("BTCUSDT"), vara.copy(recentSearchSymbols = listOf("ETHUSDT.PERP", "GONE", "BTCUSDT")).recentSearchHistory.map { it.symbol })
    }

    @Test
    fun withLazyLoadingRowsStandInFromInstrumentsUntilPricesArrive() {
        val lazy = page.copy(isLazyLoadingEnabled = true, pSwapMap = PrexMutableMap())
        assertEquals(listOf("ETHUSDT.PERP", "BTCUSDT.PERP"), lazy.pSwapSymbolMap.keys.toList())
        assertTrue(lazy.pSwapSymbolMap.values.all { it.isDummy && it.midPrice.isNan })
        // With prices present, the same flag yields real rows.
        assertTrue(page.copy(isLazyLoadingEnabled = true).pSwapSymbolMap.values.none { it.isDummy })
    }
}

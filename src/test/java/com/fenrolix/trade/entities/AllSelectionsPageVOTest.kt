/*
 * Checks the tabs that AllSelectionsPageVO derives from three perpetual symbols, their prices and
 * instruments, two favourites and the server's rankings, which applyDefaultSort installs on the
 * shared fixture. Each test calls applySymbolSort, applySelectedTimeFrame or applyDefaultSort on
 * that fixture, each of which returns a page. It then compares the symbols of one tab with a fixed
 * list. The ranking sets below order the three symbols differently, so a matching list shows which
 * set a tab read.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import org.junit.Assert.assertEquals
import org.junit.Test

/** All selections: each tab's rows in its ranking, the user's sort on one tab, the time frame of top movers. */
class AllSelectionsPageVOTest {
    private val perp = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
    /**
     * Prices are strings parsed into PrexNumber. Descending, they give BTC, ETH, SOL, which
     * differs from the high-volume tab's starting order, so a price sort there is visible.
     */
    private val prices = mapOf("BTCUSDT.PERP" to "97000", "ETHUSDT.PERP" to "3400", "SOLUSDT.PERP" to "190")
    /**
     * The volume set feeds high volume and market cap feeds all. The 24h set feeds top movers by
     * default, and the 1h set does so only after the time frame changes.
     */
    private val ranking = SortedSymbolsVO.empty.copy(
        marketCap = linkedSetOf("BTCUSDT.PERP", "ETHUSDT.PERP", "SOLUSDT.PERP"),
        volume = linkedSetOf("SOLUSDT.PERP", "BTCUSDT.PERP", "ETHUSDT.PERP"),
        priceChange24h = linkedSetOf("ETHUSDT.PERP", "SOLUSDT.PERP", "BTCUSDT.PERP"),
        priceChange1h = linkedSetOf("SOLUSDT.PERP", "ETHUSDT.PERP", "BTCUSDT.PERP"),
    )
    /**
     * Favourites are a linked map, so their order, SOL then BTC, is fixed. NewListings is left out
     * of the selections.
     */
    private val page = AllSelectionsPageVO.empty.copy(
        productType = perp,
        pSwapMap = PrexMutableMap<String, PSwapVO>().apply { prices.forEach { (s, p) -> put(s, PSwapVO.empty().copy(symbolName = s, midPrice = PrexNumber.fromString(p))) } },
        instrumentMap = prices.keys.associateWith { InstrumentVO.empty().copy(symbol = it, displayShortName = it.take(3), productType = perp) },
        favoriteMap = linkedMapOf("SOLUSDT.PERP" to true, "BTCUSDT.PERP" to true),
        selections = listOf(SelectionType.Favorites, SelectionType.TopMovers, SelectionType.HighVolume, SelectionType.All),
    ).applyDefaultSort(ranking)

    private fun AllSelectionsSymbolTabVO.symbols() = items.map { it.symbol }

    @Test
    fun eachTabListsItsRowsInTheServersRankingOrTheFavouritesOrder() {
        assertEquals(listOf("SOLUSDT.PERP", "BTCUSDT.PERP", "ETHUSDT.PERP"), page.highVolumes.symbols())
        assertEquals(listOf("BTCUSDT.PERP", "ETHUSDT.PERP", "SOLUSDT.PERP"), page.all.symbols())
        // The favourites tab keeps the map's order rather than any ranking, and ETH, absent from
        // the map, gets no row.
        assertEquals(listOf("SOLUSDT.PERP", "BTCUSDT.PERP"), page.favorites.symbols())
        assertEquals(listOf("ETHUSDT.PERP", "SOLUSDT.PERP", "BTCUSDT.PERP"), page.topMovers.symbols())
    }

    @Test
    fun sortingOneTabReordersOnlyThatTab() {
        // A first tap on a column sorts it descending, so the tab becomes 97000, 3400, 190 (BTC,
        // ETH, SOL) against the volume ranking SOL, BTC, ETH.
        val byPrice = page.applySymbolSort(SelectionType.HighVolume, page.highVolumes.tabSortingVO.selected(2)) // Price, Desc
        assertEquals(listOf("BTCUSDT.PERP", "ETHUSDT.PERP", "SOLUSDT.PERP"), byPrice.highVolumes.symbols())
        assertEquals(TradeSortingTypeVO.Price, byPrice.highVolumes.tabSortingVO.type)
        // The all tab keeps its market-cap order.
        assertEquals(page.all.symbols(), byPrice.all.symbols())
        // the sorting that the user chose is dropped when fresh rankings come in
        assertEquals(page.highVolumes.symbols(), byPrice.applyDefaultSort(ranking).highVolumes.symbols())
    }

    /**
     * NewListings is not among the fixture's selections, which makes it the case at the end where
     * nothing changes.
     */
    @Test
    fun topMoversFollowTheChosenTimeFrame() {
        // Only the perpetual time-frame field is given; the other constructor parameters keep
        // their defaults.
        val oneHour = DeviceSpecificUserDataVO(selectedPriceChangeTimeFrameInPerp = PriceChangeTimeFrame.OneHour)
        // unsorted: the server's 1h ranking
        assertEquals(listOf("SOLUSDT.PERP", "ETHUSDT.PERP", "BTCUSDT.PERP"), page.applySelectedTimeFrame(SelectionType.TopMovers, oneHour).topMovers.symbols())
        // a chosen direction stays, on the 1h column
        val sorted = page.applySymbolSort(SelectionType.TopMovers, page.topMovers.tabSortingVO.selected(2)) // 24h, Desc
        val moved = sorted.applySelectedTimeFrame(SelectionType.TopMovers, oneHour).topMovers.tabSortingVO
        assertEquals(TradeSortingTypeVO.PriceChange1H to TradeSortingOrderVO.Desc, moved.type to moved.order)
        // a tab never sorted has nothing to switch
        assertEquals(page, page.applySelectedTimeFrame(SelectionType.NewListings, oneHour))
    }
}

package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.symbol.SortedSymbolsCategoryVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import org.junit.Assert.assertEquals
import org.junit.Test

/** The sort header of the symbol lists (trade home, all selections, category detail). */
class TradeSortingTest {
    private fun row(symbol: String, price: String, turnover: String) =
        dummySymbolListItemVO(InstrumentVO.empty().copy(symbol = symbol, displayShortName = symbol.take(3), productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP))
            .copy(midPrice = PrexNumber.fromString(price), turnover = PrexNumber.fromString(turnover), isDummy = false)

    /**
     * Price descending gives BTC, ETH, SOL. Turnover descending gives ETH 9, SOL 7, BTC 5.
     */
    private val rows = listOf(row("ETHUSDT", "3400", "9"), row("BTCUSDT", "97000", "5"), row("SOLUSDT", "190", "7")).associateBy { it.symbol }
    private val sorted = SortedSymbolsVO.empty.copy(marketCap = linkedSetOf("BTCUSDT", "ETHUSDT", "SOLUSDT"))

    @Test
    fun tappingAColumnCyclesDescAscThenOffAndAnotherColumnStartsDesc() {
        val start = TradeSortingVO.pSwapSymbol // Volume, MaxLeverage, Price, PriceChange24H
        // selected takes the column index, and a first tap on Price sorts descending.
        val price = start.selected(2)
        assertEquals(TradeSortingTypeVO.Price to TradeSortingOrderVO.Desc, price.type to price.order)
        // A second tap on the same column flips it to ascending.
        val priceAsc = price.selected(2)
        assertEquals(TradeSortingTypeVO.Price to TradeSortingOrderVO.Asc, priceAsc.type to priceAsc.order)
        // A third tap clears both type and order.
        val off = priceAsc.selected(2)
        assertEquals(TradeSortingTypeVO.None to TradeSortingOrderVO.None, off.type to off.order)
        // Moving to another column, here Volume at index 0, starts again at Desc rather than
        // keeping Asc.
        val volume = priceAsc.selected(0)
        assertEquals(TradeSortingTypeVO.Volume to TradeSortingOrderVO.Desc, volume.type to volume.order)
        // An index past the four columns returns an equal sorting.
        assertEquals(priceAsc, priceAsc.selected(9))
    }

    @Test
    fun symbolOrderFollowsTheChosenColumnAndDirection() {
        val byPrice = TradeSortingVO.pSwapSymbol.copy(type = TradeSortingTypeVO.Price, order = TradeSortingOrderVO.Desc)
        assertEquals(listOf("BTCUSDT", "ETHUSDT", "SOLUSDT"), rows.symbolOrder(byPrice, sorted))
        assertEquals(listOf("SOLUSDT", "ETHUSDT", "BTCUSDT"), rows.symbolOrder(byPrice.copy(order = TradeSortingOrderVO.Asc), sorted))
        val byVolume = byPrice.copy(type = TradeSortingTypeVO.Volume)
        // Volume sorts by turnover, so 9, 7, 5 gives ETH, SOL, BTC.
        assertEquals(listOf("ETHUSDT", "SOLUSDT", "BTCUSDT"), rows.symbolOrder(byVolume, sorted))
        // unsorted: the caller's fallback (by default the server's market-cap order)
        assertEquals(listOf("BTCUSDT", "ETHUSDT", "SOLUSDT"), rows.symbolOrder(TradeSortingVO.pSwapSymbol, sorted))
        // The trailing lambda replaces the fallback. Its result is returned as is, even a symbol
        // absent from the rows.
        assertEquals(listOf("X"), rows.symbolOrder(TradeSortingVO.pSwapSymbol, sorted) { listOf("X") })
    }

    @Test
    fun categoriesRankByLargestMoveWhenUnsortedAndByTheColumnOtherwise() {
        fun cat(name: String, change: String, volume: String) =
            SortedSymbolsCategoryVO(id = name, name = name, volume24h = PrexNumber.fromString(volume),
                avgPriceChangePct24h = PrexNumber.fromString(change), marketCap = PrexNumber.ZERO, isDummy = false)
        // The changes are fractions: Meme +3%, AI -5%, L1 +1%.
        val symbols = SortedSymbolsVO.empty.copy(categories = linkedSetOf(cat("Meme", "0.03", "1"), cat("AI", "-0.05", "3"), cat("L1", "0.01", "2")))

        // Unsorted, categories rank by the size of the move regardless of sign: 0.05, 0.03, 0.01.
        assertEquals(listOf("AI", "Meme", "L1"), categoryOrder(TradeSortingVO.category, symbols).map { it.name })
        val byName = TradeSortingVO.category.copy(type = TradeSortingTypeVO.Name, order = TradeSortingOrderVO.Asc)
        assertEquals(listOf("AI", "L1", "Meme"), categoryOrder(byName, symbols).map { it.name })
        val byChange = TradeSortingVO.category.copy(type = TradeSortingTypeVO.PriceChange24H, order = TradeSortingOrderVO.Desc)
        // Sorted by 24h change descending, the sign counts: 0.03, 0.01, -0.05, so AI falls to
        // last.
        assertEquals(listOf("Meme", "L1", "AI"), categoryOrder(byChange, symbols).map { it.name })
    }

    @Test
    fun eachSelectionGetsItsSortOptionsAndStartsUnsorted() {
        // A perpetual favourites tab starts with the perpetual columns, unsorted.
        val perpFavorites = com.fenrolix.android.entities.trade.SelectionType.Favorites.initialSortingOrder(ProductType.PRODUCT_TYPE_PERPETUAL_SWAP)
        assertEquals(TradeSortingVO.pSwapSymbol, perpFavorites)
        // On spot, the all tab offers the spot columns; only the items are compared.
        assertEquals(TradeSortingVO.spotSymbol.items, com.fenrolix.android.entities.trade.SelectionType.All.sorting(ProductType.PRODUCT_TYPE_SPOT).items)
        // Top movers can start already sorted, here by 1h change descending, with the top-movers
        // columns.
        val movers = com.fenrolix.android.entities.trade.SelectionType.TopMovers.initialSortingOrder(type = TradeSortingTypeVO.PriceChange1H, order = TradeSortingOrderVO.Desc)
        assertEquals(TradeSortingVO.topMovers.items, movers.items)
        assertEquals(TradeSortingTypeVO.PriceChange1H to TradeSortingOrderVO.Desc, movers.type to movers.order)
    }
}

/*
 * Checks the category-detail reducers by running changes through ViewReducers.changeReducers. That
 * map links a change's class to a reducer, which takes the change and the current
 * CategoryDetailPageVO and returns the next page. Each test applies a price map and then a loaded
 * state for the "L1" category. It then reads the symbol list, its counts, the top movers or the
 * sort header.
 */
package com.fenrolix.trade.presentation.categoryDetail

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.trade.domain.category.CategoryDetailLoadedState
import com.fenrolix.trade.domain.category.CategoryDetailSortingSelectedState
import com.fenrolix.trade.entities.CategoryDetailPageVO
import com.fenrolix.trade.entities.CategoryDetailVO
import com.fenrolix.trade.entities.TradeSortingOrderVO
import com.fenrolix.trade.entities.TradeSortingTypeVO
import com.fenrolix.trade.entities.TradeSortingVO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Category detail: the category's symbols, their gainer/loser split, top movers and the sort header. */
class ViewReducersTest {
    // symbol to (24h change, price, tags)
    private val market = mapOf(
        "BTCUSDT.PERP" to Triple("0.02", "97000", listOf("L1")),
        "SOLUSDT.PERP" to Triple("0.0001", "190", listOf("L1")),
        "ETHUSDT.PERP" to Triple("-0.03", "3400", listOf("L1", "DeFi")),
        "DOGEUSDT.PERP" to Triple("0.5", "0.3", listOf("Meme")),
    )
    private val pSwaps = PrexMutableMap<String, PSwapVO>().apply {
        market.forEach { (s, m) -> put(s, PSwapVO.empty().copy(symbolName = s, priceChangePct24h = PrexNumber.fromString(m.first), midPrice = PrexNumber.fromString(m.second))) }
    }
    /**
     * DOGE is tagged Meme, not L1. The category's top movers name GONEUSDT.PERP, which has neither
     * an instrument nor a price.
     */
    private val loaded = CategoryDetailLoadedState(
        instrumentMap = market.mapValues { (s, m) -> InstrumentVO.empty().copy(symbol = s, displayShortName = s.take(3), productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP, tags = m.third) },
        sortedSymbolsVO = SortedSymbolsVO.empty.copy(marketCap = linkedSetOf("BTCUSDT.PERP", "ETHUSDT.PERP", "DOGEUSDT.PERP", "SOLUSDT.PERP")),
        categoryDetailVO = CategoryDetailVO.empty.copy(name = "L1", topMovers = listOf("ETHUSDT.PERP", "GONEUSDT.PERP", "BTCUSDT.PERP")),
    )

    /**
     * Looks up the reducer by the change's runtime class; Map.getValue throws for a class with no
     * reducer. The reducer runs inside runBlocking so that a suspending one can be called from the
     * test. Passing a change rather than a lambda selects this function over the standard apply.
     */
    private fun CategoryDetailPageVO.apply(change: Any) = runBlocking { ViewReducers.changeReducers.getValue(change::class)(change, this@apply) }

    @Test
    fun loadedCategoryListsItsTaggedSymbolsByMarketCapAndSplitsGainersAndLosers() {
        // Prices go in first, so the loaded state is reduced against a page that already has them.
        val page = CategoryDetailPageVO.empty.apply(ViewChange.ChangePSwapMap(pSwaps)).apply(loaded)
        // The L1 symbols keep market-cap order, and DOGE, tagged only Meme, is left out.
        assertEquals(listOf("BTCUSDT.PERP", "ETHUSDT.PERP", "SOLUSDT.PERP"), page.symbolList.map { it.symbol })
        // BTC at +2% is a gainer and ETH at -3% a loser. SOL at +0.01% is counted neutral rather
        // than a gainer.
        assertEquals(Triple(1, 1, 1), Triple(page.gainerCount, page.loserCount, page.neutralCount))
        // Top movers keep the category's order, with GONEUSDT.PERP dropped.
        assertEquals(listOf("ETHUSDT.PERP", "BTCUSDT.PERP"), page.topMovers.map { it.symbol })
    }

    @Test
    fun choosingASortReordersTheListAndKeepsTheData() {
        val page = CategoryDetailPageVO.empty.apply(ViewChange.ChangePSwapMap(pSwaps)).apply(loaded)
        val byPrice = TradeSortingVO.pSwapSymbol.copy(type = TradeSortingTypeVO.Price, order = TradeSortingOrderVO.Asc)
        val sorted = page.apply(CategoryDetailSortingSelectedState(byPrice, loaded))
        // Ascending price: SOL 190, ETH 3400, BTC 97000.
        assertEquals(listOf("SOLUSDT.PERP", "ETHUSDT.PERP", "BTCUSDT.PERP"), sorted.symbolList.map { it.symbol })
        // The page's sort header holds the chosen sorting.
        assertEquals(byPrice, sorted.sortingVO.sorting)
        // new prices keep the chosen sort until the next loaded state
        assertEquals(sorted.symbolList.map { it.symbol }, sorted.apply(ViewChange.ChangePSwapMap(pSwaps)).symbolList.map { it.symbol })
    }
}

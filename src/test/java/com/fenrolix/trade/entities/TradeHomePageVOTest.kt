/*
 * Checks the symbol list and carousels that TradeHomePageVO derives from price maps, instruments,
 * a ranking per product type, favourites and an airdrop. The shared fixture has three perpetuals
 * with instruments, a fourth perpetual price with no instrument, and one spot symbol. Tests copy
 * it with another tab, time frame, login flag, favourites list or lazy loading, then read
 * listVO.selections or carouselVO.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.auth.UserTierVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.flashPositionAirdrop.FlashPositionAirdropVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The trade home's symbol list and carousels, from prices, instruments and the server's rankings. */
class TradeHomePageVOTest {
    private val perp = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
    private val perps = listOf("BTCUSDT.PERP", "ETHUSDT.PERP", "SOLUSDT.PERP")
    private val instruments = (perps.map { it to perp } + ("BTCUSDT" to ProductType.PRODUCT_TYPE_SPOT)).associate { (s, t) ->
        s to InstrumentVO.empty().copy(symbol = s, displayShortName = s.take(3), productType = t)
    }
    /**
     * Prices follow the index: BTC 100, ETH 101, SOL 102, DOGE 103.
     */
    private val pSwaps = PrexMutableMap<String, PSwapVO>().apply {
        (perps + "DOGEUSDT.PERP").forEachIndexed { i, s -> put(s, PSwapVO.empty().copy(symbolName = s, midPrice = PrexNumber.fromString("${100 + i}"))) }
    }
    private val spots = PrexMutableMap<String, SpotVO>().apply { put("BTCUSDT", SpotVO.empty().copy(symbolName = "BTCUSDT", midPrice = PrexNumber.fromString("97000"))) }
    /**
     * DOGE sits in the market-cap set but has no instrument, so no list row shows it. The 5m and
     * 24h sets feed the carousel's top movers.
     */
    private val ranking = SortedSymbolsVO.empty.copy(
        marketCap = linkedSetOf("SOLUSDT.PERP", "BTCUSDT.PERP", "DOGEUSDT.PERP", "ETHUSDT.PERP"),
        priceChange5m = linkedSetOf("ETHUSDT.PERP"), priceChange24h = linkedSetOf("BTCUSDT.PERP", "SOLUSDT.PERP"),
    )
    /**
     * The favourites list mixes products: the spot BTCUSDT first, then the ETH and BTC perpetuals.
     */
    private val home = TradeHomePageVO.empty(UserTierVO.empty).copy(
        pSwapMap = pSwaps, spotMap = spots, instrumentMap = instruments,
        sortedSymbolMap = mapOf(perp to ranking, ProductType.PRODUCT_TYPE_SPOT to SortedSymbolsVO.empty.copy(marketCap = linkedSetOf("BTCUSDT"))),
        favoritesVO = FavoritesVO(listOf("BTCUSDT", "ETHUSDT.PERP", "BTCUSDT.PERP")),
    )

    @Test
    fun listShowsTheSelectedTabsSymbolsWithPricesInMarketCapOrder() {
        val list = home.listVO.selections
        // The default tab lists perpetuals in market-cap order, with DOGE dropped.
        assertEquals(listOf("SOLUSDT.PERP", "BTCUSDT.PERP", "ETHUSDT.PERP"), list.map { it.symbol })
        // Each row carries its own symbol's price: SOL 102, BTC 100, ETH 101.
        assertEquals(listOf("102", "100", "101"), list.map { it.midPrice.toString() })
        assertEquals(listOf("BTCUSDT"), home.copy(selectedProductTypeTab = TradeHomeTabType.SPOT).listVO.selections.map { it.symbol })
        // before prices arrive, lazy loading lists stand-in rows from the instruments
        val waiting = home.copy(pSwapMap = PrexMutableMap(), isLazyLoadingEnabled = true).listVO.selections
        assertEquals(listOf("SOLUSDT.PERP", "BTCUSDT.PERP", "ETHUSDT.PERP"), waiting.map { it.symbol })
        assertTrue(waiting.all { it.isDummy })
    }

    @Test
    fun rowsCarryTheUsersFavouriteAndAirdropMarks() {
        // Only ETH is a favourite now, and the airdrop names the currency "SOL".
        val marked = home.copy(favoritesVO = FavoritesVO(listOf("ETHUSDT.PERP")), flashPositionAirdrop = FlashPositionAirdropVO.empty.copy(currency = "SOL"))
        assertEquals(listOf("ETHUSDT.PERP"), marked.listVO.selections.filter { it.favorite }.map { it.symbol })
        // The SOL perpetual is the only row marked for that airdrop.
        assertEquals(listOf("SOLUSDT.PERP"), marked.listVO.selections.filter { it.hasFlashPositionAirdropEvent }.map { it.symbol })
    }

    @Test
    fun carouselTopMoversFollowTheChosenTimeFrameAndFavouritesShowOnlySignedIn() {
        // With no time frame chosen, top movers follow the 24h set: BTC, then SOL. ETH, which is
        // only in the 5m set, is left out.
        assertEquals(listOf("BTCUSDT.PERP", "SOLUSDT.PERP"), home.carouselVO.topMovers.map { it.symbol })
        val fiveMinutes = home.copy(selectedPriceChangeTimeFrameMap = mapOf(perp to PriceChangeTimeFrame.FiveMinutes))
        // Choosing five minutes for perpetuals switches to the 5m set, which holds only ETH.
        assertEquals(listOf("ETHUSDT.PERP"), fiveMinutes.carouselVO.topMovers.map { it.symbol })

        // The fixture is not signed in, so the favourites carousel is empty. Once signed in, the
        // spot BTCUSDT is dropped from the perpetual tab, and ETH precedes BTC as in FavoritesVO.
        assertEquals(emptyList<SymbolListItemVO>(), home.carouselVO.favorites)
        // signed in: the favourites of this tab, in the user's order
        assertEquals(listOf("ETHUSDT.PERP", "BTCUSDT.PERP"), home.copy(isLogin = true).carouselVO.favorites.map { it.symbol })
    }
}

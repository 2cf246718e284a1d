/*
 * Builds the symbol lists shown in the trade home carousel from market, account and favorites data
 * passed to the constructor. Every list is computed once, in property initializers, so an instance
 * is a snapshot and must be rebuilt when its inputs change. Open positions and wallet holdings are
 * summed per symbol with a formula score and ranked highest first. Ranking names are cut to ten
 * and turned into items through the symbols map, dropping names with no entry. When dummy symbols
 * are requested and the symbols map is empty, placeholder items are built from instruments
 * instead.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.symbol.SortedSymbolsCategoryVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.trade.FavoritesVO
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.wallet.WalletVO
import com.fenrolix.android.formula.TradeFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * Constructor parameters are not stored; only the derived lists below are kept as properties.
 */
class TradeHomeCarouselVO(
    showFavorites: Boolean,
    symbols: Map<String, SymbolListItemVO>,
    sortedSymbols: SortedSymbolsVO,
    favoritesVO: FavoritesVO,
    positions: PrexMutableMap<String, PositionVO>,
    wallets: PrexMutableMap<String, WalletVO>,
    instruments: Map<String, InstrumentVO>,
    useDummySymbols: Boolean,
    productType: ProductType,
    timeFrame: PriceChangeTimeFrame,
) {
    /**
     * Only positions whose hasPosition() is true count. Two positions on one symbol scoring 3 and
     * 5 give it 8, which ranks it above a symbol scoring 6. This list is not cut to ten, and a
     * symbol missing from the symbols map is dropped only after sorting.
     */
    val openPositions =
        positions.values.filter { it.hasPosition() }
            .groupBy { it.symbolName }
            .mapValues {
                // The fold starts at zero, and groupBy never yields an empty group, so each
                // symbol's value is the sum of its positions' scores.
                it.value.fold(PrexNumber.ZERO) { acc, positionVO ->
                    acc.add(
                        TradeFormula.openPositionSortingCriteria(
                            usdtAvailableBalance = positionVO.isolatedMarginInitial,
                            spotAvailableBalance = positionVO.isolatedMarginAdded,
                            securityAmount = positionVO.unrealizedPnl,
                        )
                    )
                }
            }.toList()
            .sortedByDescending { it.second }
            .mapNotNull { symbols.get(it.first) }

    /**
     * A wallet counts only if an instrument keyed by its currency name plus "USDT" exists and the
     * wallet balance excluding pending withdrawals reaches that instrument's unitOrderQty. A
     * missing instrument gives false and excludes the wallet.
     */
    val openHoldings =
        wallets.values
            .filter { walletVO ->
                instruments.get("${walletVO.currencyName}USDT")?.let { instrumentVO ->
                    walletVO.walletBalanceExclWithdrawalPending >= instrumentVO.unitOrderQty.toPrexNumber(
                        PrexNumber.ZERO
                    )
                } ?: false
            }
            .groupBy { it.currencyName }
            .mapValues {
                // Scores are summed per currency. The final lookup appends "USDT", so a BTC
                // holding resolves to the item keyed "BTCUSDT".
                it.value.fold(PrexNumber.ZERO) { acc, walletVO ->
                    acc.add(
                        TradeFormula.openHoldingSortingCriteria(
                            spotAvailableBalance = walletVO.walletBalanceWithdrawable,
                            securityAmount = walletVO.pnlPercent
                        )
                    )
                }
            }.toList()
            .sortedByDescending { it.second }
            .mapNotNull { symbols.get("${it.first}USDT") }

    /**
     * Favorites are used when showFavorites is set or favoritesVO is a dummy, otherwise the list
     * is empty. take(10) runs after mapNotNull, so names that fail to resolve do not use up slots.
     */
    val favorites =
        (if (showFavorites || favoritesVO.isDummy) favoritesVO.favorites else null)
            ?.mapNotNull { symbolName ->
                if (useDummySymbols) {
                    // Without symbol data, build placeholder items from instruments of the given product type
                    if (symbols.isEmpty()) {
                        // This placeholder path is used only when useDummySymbols is set and the
                        // symbols map is empty. filterValues builds a new filtered map for each
                        // name, so the cost grows with instruments times names.
                        instruments.filterValues { it.productType == productType }
                            .get(symbolName)?.let { dummySymbolListItemVO(it) }
                    } else {
                        symbols.get(symbolName)
                    }
                } else {
                    symbols.get(symbolName)
                }
            }
            ?.take(10)
            ?.toList() ?: emptyList()

    val topMovers =
        when (timeFrame) {
            // Every time frame other than five minutes and one hour, OneDay included, falls
            // through to the 24-hour list.
            PriceChangeTimeFrame.FiveMinutes -> sortedSymbols.priceChange5m
            PriceChangeTimeFrame.OneHour -> sortedSymbols.priceChange1h
            else -> sortedSymbols.priceChange24h
        }
            .take(10)
            .mapNotNull { symbolName ->
                if (useDummySymbols) {
                    if (symbols.isEmpty()) {
                        instruments.filterValues { it.productType == productType }
                            .get(symbolName)?.let { dummySymbolListItemVO(it) }
                    } else {
                        symbols.get(symbolName)
                    }
                } else {
                    symbols.get(symbolName)
                }
            }
            .toList()

    /**
     * Here take(10) runs before mapNotNull, so ten names with two unresolved give eight items.
     * topMovers and the lists below follow the same rule.
     */
    val mostTraded: List<SymbolListItemVO> =
        sortedSymbols.volume.take(10)
            .mapNotNull { symbolName ->
                if (useDummySymbols) {
                    if (symbols.isEmpty()) {
                        instruments.filterValues { it.productType == productType }
                            .get(symbolName)?.let { dummySymbolListItemVO(it) }
                    } else {
                        symbols.get(symbolName)
                    }
                } else {
                    symbols.get(symbolName)
                }
            }
            .toList()

    /**
     * Resolved like mostTraded: at most ten names, in the order given by sortedSymbols.
     */
    val newListings =
        sortedSymbols.newListings.take(10)
            .mapNotNull { symbolName ->
                if (useDummySymbols) {
                    if (symbols.isEmpty()) {
                        instruments.filterValues { it.productType == productType }
                            .get(symbolName)?.let { dummySymbolListItemVO(it) }
                    } else {
                        symbols.get(symbolName)
                    }
                } else {
                    symbols.get(symbolName)
                }
            }
            .toList()

    /**
     * Same resolution as the other ranking lists, fed from yourFrequentTrades.
     */
    val frequentlyTraded =
        sortedSymbols.yourFrequentTrades.take(10)
            .mapNotNull { symbolName ->
                if (useDummySymbols) {
                    if (symbols.isEmpty()) {
                        instruments.filterValues { it.productType == productType }
                            .get(symbolName)?.let { dummySymbolListItemVO(it) }
                    } else {
                        symbols.get(symbolName)
                    }
                } else {
                    symbols.get(symbolName)
                }
            }
            .toList()

    /**
     * Same resolution as the other ranking lists, fed from absFundingRates.
     */
    val highFundingRates =
        sortedSymbols.absFundingRates.take(10)
            .mapNotNull { symbolName ->
                if (useDummySymbols) {
                    if (symbols.isEmpty()) {
                        instruments.filterValues { it.productType == productType }
                            .get(symbolName)?.let { dummySymbolListItemVO(it) }
                    } else {
                        symbols.get(symbolName)
                    }
                } else {
                    symbols.get(symbolName)
                }
            }
            .toList()

    /**
     * Same resolution as the other ranking lists, fed from hotTradings.
     */
    val hotTradingPairs =
        sortedSymbols.hotTradings.take(10)
            .mapNotNull { symbolName ->
                if (useDummySymbols) {
                    if (symbols.isEmpty()) {
                        instruments.filterValues { it.productType == productType }
                            .get(symbolName)?.let { dummySymbolListItemVO(it) }
                    } else {
                        symbols.get(symbolName)
                    }
                } else {
                    symbols.get(symbolName)
                }
            }
            .toList()

    /**
     * Categories are ranked by the absolute 24-hour average change, so one at -7 percent comes
     * before one at +5 percent. The list is not cut to ten.
     */
    val trendingCategories: List<SortedSymbolsCategoryVO> =
        sortedSymbols.categories.sortedByDescending { it.avgPriceChangePct24h.abs() }
            .toList()

    companion object {
        // Dummy symbols are off and the symbols map is empty, so every symbol-item list resolves
        // to nothing. trendingCategories still comes from SortedSymbolsVO.empty.
        val empty = TradeHomeCarouselVO(
            showFavorites = false,
            symbols = emptyMap(),
            sortedSymbols = SortedSymbolsVO.empty,
            favoritesVO = FavoritesVO.empty(),
            positions = PrexMutableMap(),
            wallets = PrexMutableMap(),
            instruments = emptyMap(),
            timeFrame = PriceChangeTimeFrame.OneDay,
            useDummySymbols = false,
            productType = ProductType.PRODUCT_TYPE_INVALID
        )
    }
}

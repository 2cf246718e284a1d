/*
 * Builds the search page from market data, instruments and user state, and turns the query into
 * the list shown for the selected tab. Perpetual and spot items are each built on first access
 * into maps ordered by market cap rank. searchResult runs over one of those maps, merging fuzzy
 * name matches with tag matches in volume order. The selected tab then sets the final filter and
 * order, with favorites and open positions drawn from the user's own maps. The extension functions
 * map each tab to a product type, an order attribution and an analytics label.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.kotlinUtils.search.fuzzySearch

/**
 * All applies no product filter and returns null; Favorites and PositionsOpened both map to
 * perpetual swap, and only Spot maps to spot.
 */
fun SearchProductTypeVO.getProductType(): ProductType? {
    return when (this) {
        SearchProductTypeVO.All -> null
        SearchProductTypeVO.Favorites -> ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
        SearchProductTypeVO.PositionsOpened -> ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
        SearchProductTypeVO.Perpetual -> ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
        SearchProductTypeVO.Spot -> ProductType.PRODUCT_TYPE_SPOT
    }
}

/**
 * Maps each tab to the attribution recorded for orders placed from it.
 */
fun SearchProductTypeVO.getOrderAttributionType(): OrderAttributionType {
    return when (this) {
        SearchProductTypeVO.All -> OrderAttributionType.SEARCH_ALL
        SearchProductTypeVO.Favorites -> OrderAttributionType.SEARCH_FAVORITES
        SearchProductTypeVO.PositionsOpened -> OrderAttributionType.SEARCH_POSITIONS_OPENED
        SearchProductTypeVO.Perpetual -> OrderAttributionType.SEARCH_PERPETUAL
        SearchProductTypeVO.Spot -> OrderAttributionType.SEARCH_SPOT
        else -> OrderAttributionType.NONE
    }
}

/**
 * Returns a fixed label per tab; note that the All tab gives Search all rather than All.
 */
fun SearchProductTypeVO.analytics(): String {
    return when (this) {
        SearchProductTypeVO.All -> "Search all"
        SearchProductTypeVO.Favorites -> "Favorites"
        SearchProductTypeVO.PositionsOpened -> "Positions opened"
        SearchProductTypeVO.Perpetual -> "Perpetual"
        SearchProductTypeVO.Spot -> "Spot"
    }
}

/**
 * Every derived map and result below is a lazy property, computed on first read and then cached
 * for this instance, so a new query or new inputs need a new instance, for example through copy.
 */
data class SearchPageVO(
    val query: String,
    val isScrolling: Boolean,
    val selectProductType: SearchProductTypeVO,
    val availableProductType: List<SearchProductTypeVO>,
    val pSwapMap: PrexMutableMap<String, PSwapVO>,
    val spotMap: PrexMutableMap<String, SpotVO>,
    val instrumentMap: Map<String, InstrumentVO>,
    val sortedSymbolsVO: SortedSymbolsVO,
    val isLazyLoadingEnabled: Boolean,
    val recentSearchSymbols: List<String>,
    val regulationType: RegulationType,
    val userVO: UserVO,
    val favoriteMap: Map<String, Boolean>,
    val positionMap: PrexMutableMap<String, PositionVO>,
) {
    /**
     * Starting state: empty query, the All tab, the logged-out tab set and no regulation.
     */
    companion object {
        val empty: SearchPageVO = SearchPageVO(
            query = "",
            isScrolling = false,
            selectProductType = SearchProductTypeVO.All,
            availableProductType = SearchProductTypeVO.loggedOutEntries,
            pSwapMap = PrexMutableMap(),
            spotMap = PrexMutableMap(),
            instrumentMap = emptyMap(),
            sortedSymbolsVO = SortedSymbolsVO.empty,
            isLazyLoadingEnabled = false,
            recentSearchSymbols = emptyList(),
            regulationType = RegulationType.NO_REGULATION,
            userVO = UserVO.emptyUser(),
            favoriteMap = emptyMap(),
            positionMap = PrexMutableMap(),
        )
    }

    /**
     * Perpetual swap and spot symbol items combined, ordered by market cap.
     */
    @Deprecated("Use it only for a/b test as_is config")
    val symbolMap: Map<String, SymbolListItemVO> by lazy {
        (pSwapSymbolMap + spotSymbolMap)
            .values
            .sortedBy { sortedSymbolsVO.marketCap.indexOf(it.symbol) }
            .associateBy { it.symbol }
    }
    /**
     * Branches are checked in order, so the spot-only rule wins even when lazy loading is on.
     * Sorting by indexOf in the market cap list puts symbols missing from it first, since they get
     * -1: with ranks [A, B], the items B, X, A become X, A, B. associateBy keeps that order in the
     * map.
     */
    val pSwapSymbolMap: Map<String, SymbolListItemVO> by lazy {
        when {
        // 1. Hide Perp for spot only region
            regulationType.isSpotOnlyRegulation() -> emptyMap()
        // 2. Lazy loading: dummy items built from the perpetual swap instruments
            isLazyLoadingEnabled && pSwapMap.isEmpty() -> {
                // Used only when lazy loading is on and pSwapMap is empty; placeholder items come
                // from the perpetual swap instruments, and any for which dummySymbolListItemVO
                // returns null are dropped.
                instrumentMap
                    .filter { (_, instrumentVO) ->
                        instrumentVO.productType == ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
                    }
                    .mapNotNull { (_, instrumentVO) ->
                        dummySymbolListItemVO(instrumentVO)
                    }
                    .sortedBy { sortedSymbolsVO.marketCap.indexOf(it.symbol) }
                    .associateBy { it.symbol }
            }
        // 3. Otherwise: items built from the perpetual swap market data
            else -> {
                // A symbol without an instrument entry is skipped; favoriteMap is passed as
                // marginModeList.
                pSwapMap.mapNotNull { (symbol, marketAggregateVO) ->
                    val instrumentVO = instrumentMap[symbol]
                    if (instrumentVO == null) {
                        null
                    } else {
                        marketAggregateVO.symbolListItemVO(
                            instrumentVO,
                            marginModeList = favoriteMap,
                        )
                    }
                }
                    .sortedBy { sortedSymbolsVO.marketCap.indexOf(it.symbol) }
                    .associateBy { it.symbol }
            }
        }
    }
    /**
     * Same steps as pSwapSymbolMap but for spot, with no regulation branch, so spot items are
     * built in every region.
     */
    val spotSymbolMap: Map<String, SymbolListItemVO> by lazy {
        when {
            isLazyLoadingEnabled && spotMap.isEmpty() -> {
                instrumentMap
                    .filter { (_, instrumentVO) ->
                        instrumentVO.productType == ProductType.PRODUCT_TYPE_SPOT
                    }
                    .mapNotNull { (_, instrumentVO) ->
                        dummySymbolListItemVO(instrumentVO)
                    }
                    .sortedBy { sortedSymbolsVO.marketCap.indexOf(it.symbol) }
                    .associateBy { it.symbol }
            }
            else -> {
                spotMap.mapNotNull { (symbol, marketAggregateVO) ->
                    val instrumentVO = instrumentMap[symbol]
                    if (instrumentVO == null) {
                        null
                    } else {
                        marketAggregateVO.symbolListItemVO(
                            instrumentVO,
                            marginModeList = favoriteMap,
                        )
                    }
                }
                    .sortedBy { sortedSymbolsVO.marketCap.indexOf(it.symbol) }
                    .associateBy { it.symbol }
            }
        }
    }

    /**
     * Searches the combined map; the two results below each search a single product's map.
     */
    @Deprecated("Use it only for a/b test as_is config")
    val symbolSearchResult: List<SymbolListItemVO>
    by
    lazy {
        symbolMap.searchResult()
    }
    val perpSearchResult: List<SymbolListItemVO>
    by
    lazy {
        pSwapSymbolMap.searchResult()
    }
    val spotSearchResult: List<SymbolListItemVO>
    by
    lazy {
        spotSymbolMap.searchResult()
    }

    /**
     * Looks in the perpetual map first and falls back to spot, so a symbol present in both
     * resolves to its perpetual item.
     */
    operator fun get(symbol: String): SymbolListItemVO? {
        return when (val pSwapSymbolResult = pSwapSymbolMap[symbol]) {
            null -> spotSymbolMap[symbol]
            else -> pSwapSymbolResult
        }
    }


    /**
     * Keeps the order of recentSearchSymbols, drops symbols with no instrument and, in a spot-only
     * region, drops every non-spot instrument.
     */
    val recentSearchHistory: List<InstrumentVO>
    by
    lazy {
        recentSearchSymbols
            .mapNotNull { instrumentMap[it] }
            .filterNot { regulationType.isSpotOnlyRegulation() && !it.productType.isSpot() }
    }

    /**
     * Returns the items of this map that match the current query, filtered and ordered
     * for the selected product type.
     */
    fun Map<String, SymbolListItemVO>.searchResult(): List<SymbolListItemVO> {
        // An item's score is the best of its short name, full name and keyword scores, each
        // lowercased before being rated against the normalized query; displayShortName is passed
        // as the second selector.
        val fuzzySearchResult = values
            .fuzzySearch(
                query,
                { normalizedQuery, item ->
                    item.run {
                        val shortNameScore = normalizedQuery.rate(
                            displayShortName.lowercase()
                        )
                        val nameScore = normalizedQuery.rate(
                            displayName.lowercase()
                        )
                        // The empty check matters because maxOf over an empty keyword list throws
                        // NoSuchElementException.
                        if (keywords.isEmpty()) {
                            maxOf(shortNameScore, nameScore)
                        } else {
                            maxOf(
                                shortNameScore,
                                nameScore,
                                keywords.maxOf { keyword ->
                                    normalizedQuery.rate(
                                        keyword.lowercase()
                                    )
                                }
                            )
                        }
                    }
                },
                { it.displayShortName },
            )
        // Walks the symbols in volume order and keeps those present in this map whose tags contain
        // the query, so tag hits arrive ranked by volume.
        val sortedByVolumeAndTag = sortedSymbolsVO
            .volume
            .mapNotNull { volumeSymbol ->
                this[volumeSymbol]
            }
            .filter { symbolItemVO ->
                symbolItemVO.containsTagWithLowercase(query)
            }
        // Fuzzy matches first, then tag matches, one item per symbol
        val mergedResult = (fuzzySearchResult + sortedByVolumeAndTag)
            .distinctBy { it.symbol }
        // Every branch reads mergedResult, so an item can appear on any tab only if it is in the
        // merged matches.
        return when (selectProductType) {
            // Groups items by short name in order of first appearance and puts the perpetual item
            // before the spot one within each group; the stable sort keeps other ties in merged
            // order. Example: merged [A spot, B perp, A perp] becomes [A perp, A spot, B perp].
            SearchProductTypeVO.All -> {
                mergedResult
                    .groupBy { it.displayShortName }
                    .flatMap { (_, symbolListVOList) ->
                        symbolListVOList
                            .sortedByDescending {
                                when (it.productType) {
                                    ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> 2
                                    ProductType.PRODUCT_TYPE_SPOT -> 1
                                    else -> 0
                                }
                            }
                    }
            }

            // Favorites are the keys of favoriteMap that also appear in mergedResult; in a
            // spot-only region only spot items remain.
            SearchProductTypeVO.Favorites -> {
                favoriteMap.keys
                    .mapNotNull { favoriteTicker ->
                        mergedResult
                            .firstOrNull { it.symbol == favoriteTicker }
                    }
                    .filterNot { regulationType.isSpotOnlyRegulation() && it.productType != ProductType.PRODUCT_TYPE_SPOT }
                    .let { resultList ->
                        when (query.isEmpty().not()) {
                            // With a query, favorites follow their rank in mergedResult; with an
                            // empty query they keep favoriteMap's key order.
                            true -> {
                                resultList
                                    .sortedBy {
                                        mergedResult.indexOfFirst { symbolMatch ->
                                            symbolMatch.symbol == it.symbol
                                        }
                                    }
                            }

                            else -> resultList
                        }
                    }
                    .distinct()
            }

            // Only perpetual swap items, in merged order.
            SearchProductTypeVO.Perpetual -> {
                mergedResult
                    .filter { it.productType == ProductType.PRODUCT_TYPE_PERPETUAL_SWAP }
                    .distinct()
            }

            // Only spot items, in merged order.
            SearchProductTypeVO.Spot -> {
                mergedResult
                    .filter { it.productType == ProductType.PRODUCT_TYPE_SPOT }
                    .distinct()
            }

            // Starts from open positions of Normal type rather than from search items, then maps
            // each back to its perpetual item in mergedResult; positions with no such item are
            // dropped.
            SearchProductTypeVO.PositionsOpened -> {
                positionMap.values
                    .filter { it.hasPosition() && it.positionType == PositionType.Normal }
                    .let { resultList ->
                        when (query.isEmpty().not()) {
                            // With a query, positions follow their symbol's rank in mergedResult,
                            // and a symbol not in it ranks -1 but is dropped by the final lookup;
                            // with no query the newest openTime comes first. distinctBy then keeps
                            // the first position for each symbol.
                            true -> {
                                resultList
                                    .sortedBy {
                                        mergedResult.indexOfFirst { symbolMatch ->
                                            symbolMatch.symbol == it.symbolName
                                        }
                                    }
                            }

                            else -> resultList.sortedByDescending { it.openTime }
                        }
                    }
                    .distinctBy { it.symbolName }
                    .mapNotNull { positionVO ->
                        mergedResult
                            .firstOrNull { it.symbol == positionVO.symbolName && it.productType == ProductType.PRODUCT_TYPE_PERPETUAL_SWAP }
                    }
            }
        }
    }
}

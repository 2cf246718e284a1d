/*
 * Builds the state of the all-selections page: the data class turns product maps, instruments and
 * favorites into one symbol lookup keyed by symbol, plus one tab per selection type, each filtered
 * from a presorted key list. The extension functions return copies with new sorting:
 * applyDefaultSort rebuilds the order for every selected type and the category order,
 * applySymbolSort and applyCategorySort redo one type, and applySelectedTimeFrame turns the
 * device's price-change time frame into a price-change sorting before re-sorting. Every change
 * goes through copy, so the derived map and tabs are rebuilt from the new sortingVO.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.symbol.UpcomingListingVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Recomputes the symbol order for one tab and stores it with its sorting. Returns this unchanged
 * when the type has no symbol tab, for example Categories.
 */
fun AllSelectionsPageVO.applySymbolSort(
    type: SelectionType,
    tradeSorting: TradeSortingVO = sortingVO.sortingMap[type] ?: type.sorting(productType),
    sortedSymbols: SortedSymbolsVO = sortingVO.sortedSymbolsVO,
): AllSelectionsPageVO {
    val tab = symbolTab(type) ?: return this
    // The lambda hands symbolOrder this type's default key order from defaultOrder.
    val symbolOrder = tab.symbolMap.symbolOrder(tradeSorting, sortedSymbols) {
        defaultOrder(type, sortedSymbols, favoriteMap, selectedPriceChangeTimeFrame)
    }
    // symbolMap is written back so the stored lookup matches this page's derived map; entries for
    // other types in sortingMap and symbolSortingOrderMap are kept, because + replaces only the
    // key type.
    return copy(
        sortingVO = sortingVO.copy(
            symbolMap = symbolMap,
            sortedSymbolsVO = sortedSymbols,
            sortingMap = sortingVO.sortingMap + (type to tradeSorting),
            symbolSortingOrderMap = sortingVO.symbolSortingOrderMap + (type to symbolOrder),
        )
    )
}

/**
 * Category counterpart of applySymbolSort: recomputes and stores the category order together with
 * its sorting, and leaves symbolSortingOrderMap as it was.
 */
fun AllSelectionsPageVO.applyCategorySort(
    type: SelectionType,
    tradeSorting: TradeSortingVO = sortingVO.sortingMap[type] ?: type.sorting(productType),
    sortedSymbols: SortedSymbolsVO = sortingVO.sortedSymbolsVO,
): AllSelectionsPageVO {
    val categoryOrder = categoryOrder(tradeSorting, sortedSymbols)
    return copy(
        sortingVO = sortingVO.copy(
            symbolMap = symbolMap,
            sortedSymbolsVO = sortedSymbols,
            sortingMap = sortingVO.sortingMap + (type to tradeSorting),
            categorySortingOrder = categoryOrder,
        )
    )
}

/**
 * Resets sorting for the whole page from fresh sorted lists. Each type in selections gets its
 * default sorting from sortingMap(productType), which replaces the whole stored sortingMap and so
 * drops earlier choices.
 */
fun AllSelectionsPageVO.applyDefaultSort(sortedSymbols: SortedSymbolsVO): AllSelectionsPageVO {
    val sortingMap = selections.sortingMap(productType)
    val symbolSortingOrderMap = buildMap {
        sortingMap.forEach { (type, sorting) ->
            val symbolOrder = symbolMap.symbolOrder(sorting, sortedSymbols) {
                defaultOrder(type, sortedSymbols, favoriteMap, selectedPriceChangeTimeFrame)
            }
            put(type, symbolOrder)
        }
    }

    // Categories use the fixed category sorting here, not an entry of sortingMap.
    val categoryOrder = categoryOrder(TradeSortingVO.category, sortedSymbols)

    return copy(
        sortingVO = sortingVO.copy(
            symbolMap = symbolMap,
            sortedSymbolsVO = sortedSymbols,
            sortingMap = sortingMap,
            symbolSortingOrderMap = symbolSortingOrderMap,
            categorySortingOrder = categoryOrder
        )
    )
}

/**
 * Types without a symbol tab, such as Categories, OpenPositions and OpenHoldings, give null, which
 * makes applySymbolSort leave the page unchanged.
 */
private fun AllSelectionsPageVO.symbolTab(type: SelectionType): AllSelectionsSymbolTabVO? {
    return when (type) {
        SelectionType.Favorites           -> favorites
        SelectionType.All                 -> all
        SelectionType.NewListings         -> newListings
        SelectionType.TopMovers           -> topMovers
        SelectionType.FrequentlyTraded    -> frequentlyTrades
        SelectionType.HighVolume          -> highVolumes
        SelectionType.HighFundingRates    -> highFundingRates
        SelectionType.HotTradingPairs     -> hotTradingPairs
        else                              -> null
    }
}

/**
 * Applies the device's chosen price-change time frame to one tab. Does nothing if the type has no
 * stored sorting yet, or if the product type is neither perpetual swap nor spot. The time-frame
 * map is replaced by a single entry for type, so entries for other types are dropped.
 */
fun AllSelectionsPageVO.applySelectedTimeFrame(
    type: SelectionType, deviceData: DeviceSpecificUserDataVO
): AllSelectionsPageVO {
    val sorting = sortingVO.sortingMap[type] ?: return this
    return when (productType) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> {
            copy(
                selectedPriceChangeTimeFrame = mapOf(
                    type to deviceData.selectedPriceChangeTimeFrameInPerp
                )
            ).applySymbolSort(type, if (sorting.order == TradeSortingOrderVO.None) {
                sorting
            } else {
                val sortingType = when (deviceData.selectedPriceChangeTimeFrameInPerp) {
                    PriceChangeTimeFrame.FiveMinutes -> TradeSortingTypeVO.PriceChange5M
                    PriceChangeTimeFrame.OneHour -> TradeSortingTypeVO.PriceChange1H
                    else -> TradeSortingTypeVO.PriceChange24H
                }
                sorting.copy(type = sortingType)
            })
        }

        ProductType.PRODUCT_TYPE_SPOT -> {
            copy(
                selectedPriceChangeTimeFrame = mapOf(
                    type to deviceData.selectedPriceChangeTimeFrameInSpot
                )
            ).applySymbolSort(type, if (sorting.order == TradeSortingOrderVO.None) {
                sorting
            } else {
                val sortingType = when (deviceData.selectedPriceChangeTimeFrameInSpot) {
                    PriceChangeTimeFrame.FiveMinutes -> TradeSortingTypeVO.PriceChange5M
                    PriceChangeTimeFrame.OneHour -> TradeSortingTypeVO.PriceChange1H
                    else -> TradeSortingTypeVO.PriceChange24H
                }
                sorting.copy(type = sortingType)
            })
        }
        else -> {
            this
        }
    }
}

/**
 * Default key order for a type, copied from the matching presorted list. Favorites follow
 * favoriteMap's key order and Categories have none.
 */
private fun defaultOrder(
    type: SelectionType,
    sortedSymbols: SortedSymbolsVO,
    favoriteMap: Map<String, Boolean>,
    selectedPriceChangeTimeFrame: Map<SelectionType, PriceChangeTimeFrame?>
): List<String> = when (type) {
    SelectionType.Favorites           -> favoriteMap.keys.toList()
    // OpenPositions, OpenHoldings and All all fall back to market-cap order.
    SelectionType.OpenPositions       -> sortedSymbols.marketCap.toList()
    SelectionType.OpenHoldings        -> sortedSymbols.marketCap.toList()
    SelectionType.NewListings         -> sortedSymbols.newListings.toList()
    SelectionType.TopMovers           -> {
        // With no entry for TopMovers (null), the 24h list is used.
        val selectedTimeFrame = selectedPriceChangeTimeFrame[type]
        when (selectedTimeFrame) {
            PriceChangeTimeFrame.FiveMinutes -> sortedSymbols.priceChange5m.toList()
            PriceChangeTimeFrame.OneHour -> sortedSymbols.priceChange1h.toList()
            else -> sortedSymbols.priceChange24h.toList()
        }
    }
    SelectionType.FrequentlyTraded    -> sortedSymbols.yourFrequentTrades.toList()
    SelectionType.HighVolume          -> sortedSymbols.volume.toList()
    SelectionType.HighFundingRates    -> sortedSymbols.absFundingRates.toList()
    SelectionType.HotTradingPairs     -> sortedSymbols.hotTradings.toList()
    SelectionType.Categories          -> emptyList()
    SelectionType.All                 -> sortedSymbols.marketCap.toList()
}

/**
 * Properties below are computed once per instance in declaration order. selectedProductMap must
 * come before symbolMap, and symbolMap before the tabs, and each copy rebuilds them all.
 */
data class AllSelectionsPageVO(
    val pSwapMap: PrexMutableMap<String, PSwapVO>,
    val spotMap: PrexMutableMap<String, SpotVO>,
    val instrumentMap: Map<String, InstrumentVO>,
    val favoriteMap: Map<String, Boolean>,
    val newlyListedPSwap: Flow<PSwapVO>,
    val newlyListedSpot: Flow<SpotVO>,
    val sortingVO: AllSelectionSortingVO,
    val upcomingListingVO: UpcomingListingVO,
    val selections: List<SelectionType>,
    val initialSelection: SelectionType?,
    val isRefreshing: Boolean,
    val isScrolling: Boolean,
    val productType: ProductType,
    val isLazyLoadingEnabled: Boolean,
    val selectedPriceChangeTimeFrame : Map<SelectionType,PriceChangeTimeFrame>,
    ) {
    /**
     * Picks the product map for the current product type; any other type, such as
     * PRODUCT_TYPE_INVALID in empty, gets no products.
     */
    private val selectedProductMap: Map<String, IProductType> = when (productType) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP ->
            pSwapMap
        ProductType.PRODUCT_TYPE_SPOT ->
            spotMap
        else -> emptyMap()
    }

    /**
     * With lazy loading on and no product data yet, placeholder items are built from the
     * instruments of this product type; an instrument is dropped when dummySymbolListItemVO
     * returns null for it.
     */
    val symbolMap: Map<String, SymbolListItemVO> =
        if (isLazyLoadingEnabled && selectedProductMap.isEmpty()) {
            instrumentMap.values
                .filter { it.productType == productType }
                .mapNotNull { dummySymbolListItemVO(it) }
                .associateBy { it.symbol }
        } else {
            // Otherwise each product whose id is found in instrumentMap becomes one item, and
            // products without an instrument are skipped. Items are keyed by symbol, so when two
            // share a symbol the last one wins.
            selectedProductMap
                .mapNotNull { (instrumentId, product) ->
                    instrumentMap[instrumentId]?.let {
                        product.symbolListItemVO(
                            instrument = it,
                            marginModeList = favoriteMap
                        )
                    }
                }
                .associateBy { it.symbol }
    }

    val symbolSize = symbolMap.size

    /**
     * Favorite keys missing from symbolMap are dropped, and the tab keeps favoriteMap's iteration
     * order.
     */
    val favorites: AllSelectionsSymbolTabVO = AllSelectionsSymbolTabVO(
        type = SelectionType.Favorites,
        productType = productType,
        symbolMap = favoriteMap.mapNotNull { symbolMap[it.key] }.associateBy { it.symbol },
        sortingVO = sortingVO,
    )

    /**
     * The key list follows the stored TopMovers sorting type, and falls back to the 24h list when
     * there is no sorting or its type is not a price change. For example, once
     * applySelectedTimeFrame stores PriceChange5M, the copy builds this tab from priceChange5m.
     */
    val topMovers: AllSelectionsSymbolTabVO = let {
        val sorted = sortingVO.sortedSymbolsVO
        val sortingType =
            sortingVO.sortingMap[SelectionType.TopMovers]?.type
        val topMoverKeys = when (sortingType) {
            TradeSortingTypeVO.PriceChange24H ->
                sorted.priceChange24h
            TradeSortingTypeVO.PriceChange5M ->
                sorted.priceChange5m
            TradeSortingTypeVO.PriceChange1H ->
                sorted.priceChange1h
            else -> sorted.priceChange24h
        }
        AllSelectionsSymbolTabVO(
            type = SelectionType.TopMovers,
            productType = productType,
            symbolMap = topMoverKeys.mapNotNull { symbolMap[it] }.associateBy { it.symbol },
            sortingVO = sortingVO,
        )
    }

    /**
     * This tab and the ones after it filter a presorted key list the same way: keys absent from
     * symbolMap are skipped, and the tab map keeps the list's order.
     */
    val highVolumes = AllSelectionsSymbolTabVO(
        type = SelectionType.HighVolume,
        productType = productType,
        symbolMap = sortingVO.sortedSymbolsVO.volume.mapNotNull { symbolMap[it] }.associateBy { it.symbol },
        sortingVO = sortingVO,
    )

    val all = AllSelectionsSymbolTabVO(
        type = SelectionType.All,
        productType = productType,
        symbolMap = sortingVO.sortedSymbolsVO.marketCap.mapNotNull { symbolMap[it] }.associateBy { it.symbol },
        sortingVO = sortingVO,
    )

    val newListings = AllSelectionsSymbolTabVO(
        type = SelectionType.NewListings,
        productType = productType,
        symbolMap = sortingVO.sortedSymbolsVO.newListings.mapNotNull { symbolMap[it] }.associateBy { it.symbol },
        sortingVO = sortingVO,
    )

    val frequentlyTrades = AllSelectionsSymbolTabVO(
        type = SelectionType.FrequentlyTraded,
        productType = productType,
        symbolMap = sortingVO.sortedSymbolsVO.yourFrequentTrades.mapNotNull { symbolMap[it] }.associateBy { it.symbol },
        sortingVO = sortingVO,
    )

    val highFundingRates = AllSelectionsSymbolTabVO(
        type = SelectionType.HighFundingRates,
        productType = productType,
        symbolMap = sortingVO.sortedSymbolsVO.absFundingRates.mapNotNull { symbolMap[it] }.associateBy { it.symbol },
        sortingVO = sortingVO,
    )

    val hotTradingPairs = AllSelectionsSymbolTabVO(
        type = SelectionType.HotTradingPairs,
        productType = productType,
        symbolMap = sortingVO.sortedSymbolsVO.hotTradings.mapNotNull { symbolMap[it] }.associateBy { it.symbol },
        sortingVO = sortingVO,
    )

    /**
     * The category tab takes its items straight from sortingVO.categorySortingOrder.
     */
    val categories = AllSelectionsCategoryTabVO(
        type = SelectionType.Categories,
        productType = productType,
        sortingVO = sortingVO,
    )

    fun get(key: String): SymbolListItemVO? = symbolMap[key]

    companion object {
        /**
         * The invalid product type and disabled lazy loading leave symbolMap empty, so every tab
         * starts with no symbols and no categories.
         */
        val empty = AllSelectionsPageVO(
            pSwapMap = PrexMutableMap(),
            spotMap = PrexMutableMap(),
            instrumentMap = emptyMap(),
            favoriteMap = emptyMap(),
            newlyListedPSwap = emptyFlow(),
            newlyListedSpot = emptyFlow(),
            sortingVO = AllSelectionSortingVO.empty,
            selections = emptyList(),
            initialSelection = null,
            isRefreshing = false,
            isScrolling = false,
            productType = ProductType.PRODUCT_TYPE_INVALID,
            upcomingListingVO = UpcomingListingVO.empty(),
            isLazyLoadingEnabled = false,
            selectedPriceChangeTimeFrame = mapOf()
        )
    }
}

package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.trade.SelectionType

fun AllSelectionsPageVO.applySymbolSort(
    type: SelectionType,
    tradeSorting: TradeSortingVO = sortingVO.sortingMap[type] ?: sorting(type, productType),
    sortedSymbols: SortedSymbolsVO = sortingVO.sortedSymbolsVO,
): AllSelectionsPageVO {
    // Types with no symbol tab, such as Categories or OpenPositions, return the page unchanged and
    // record no sorting.
    val tab = symbolTab(type) ?: return this
    // The lambda supplies this type's default order, taken from defaultOrder.
    val symbolOrder = symbolOrder(tab.symbolMap, tradeSorting, sortedSymbols) {
        defaultOrder(type, sortedSymbols, favoriteMap, selectedPriceChangeTimeFrame)
    }
    // Map plus replaces only this type's entries, so other tabs keep their sorting and order.
    return copy(
        sortingVO = sortingVO.copy(
            symbolMap = symbolMap,
            sortedSymbolsVO = sortedSymbols,
            sortingMap = sortingVO.sortingMap + (type to tradeSorting),
            symbolSortingOrderMap = sortingVO.symbolSortingOrderMap + (type to symbolOrder),
        )
    )
}

fun AllSelectionsPageVO.applyCategorySort(
    type: SelectionType,
    tradeSorting: TradeSortingVO = sortingVO.sortingMap[type] ?: sorting(type, productType),
    sortedSymbols: SortedSymbolsVO = sortingVO.sortedSymbolsVO,
): AllSelectionsPageVO {
    // Categories have no symbol tab, so there is no early return here.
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

fun AllSelectionsPageVO.applyDefaultSort(sortedSymbols: SortedSymbolsVO): AllSelectionsPageVO {
    // Rebuilds every sorting from scratch, discarding sortings the user chose earlier.
    val sortingMap = sortingMap(selections, productType)
    val symbolSortingOrderMap = buildMap {
        sortingMap.forEach { (type, sorting) ->
            val symbolOrder = symbolOrder(symbolMap, sorting, sortedSymbols) {
                defaultOrder(type, sortedSymbols, favoriteMap, selectedPriceChangeTimeFrame)
            }
            put(type, symbolOrder)
        }
    }

    // The category order always resets to TradeSortingVO.category, whatever was selected before.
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

fun AllSelectionsPageVO.applySelectedTimeFrame(
    type: SelectionType, deviceData: DeviceSpecificUserDataVO
): AllSelectionsPageVO {
    // Only a type that already has a recorded sorting can switch timeframe. Otherwise the page is
    // returned unchanged.
    val sorting = sortingVO.sortingMap[type] ?: return this
    return when (productType) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> {
            // The copy must come before applySymbolSort so defaultOrder sees the new timeframe. It
            // replaces the whole map, dropping other types' entries.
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

private fun defaultOrder(
    type: SelectionType,
    sortedSymbols: SortedSymbolsVO,
    favoriteMap: Map<String, Boolean>,
    selectedPriceChangeTimeFrame: Map<SelectionType, PriceChangeTimeFrame?>
): List<String> = when (type) {
    // Uses the map's key order and includes keys whose value is false.
    SelectionType.Favorites           -> favoriteMap.keys.toList()
    SelectionType.OpenPositions       -> sortedSymbols.marketCap.toList()
    SelectionType.OpenHoldings        -> sortedSymbols.marketCap.toList()
    SelectionType.NewListings         -> sortedSymbols.newListings.toList()
    SelectionType.TopMovers           -> {
        // A missing or null entry falls through to the 24h list.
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

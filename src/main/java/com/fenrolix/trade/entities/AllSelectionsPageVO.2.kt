package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.entities.symbol.UpcomingListingVO
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.trade.SelectionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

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
     * Only perpetual swap and spot have a product map. Any other type, including the invalid one
     * used by empty, yields no products, so symbolMap stays empty unless the placeholder path
     * applies.
     */
    private val selectedProductMap: Map<String, IProductType> = when (productType) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP ->
            pSwapMap
        ProductType.PRODUCT_TYPE_SPOT ->
            spotMap
        else -> emptyMap()
    }

    /**
     * With lazy loading on and no product data yet for this type, rows come from instrumentMap as
     * placeholders. Otherwise they are built from the loaded products. If two entries share a
     * symbol, the later one wins.
     */
    val symbolMap: Map<String, SymbolListItemVO> =
        if (isLazyLoadingEnabled && selectedProductMap.isEmpty()) {
            instrumentMap.values
                .filter { it.productType == productType }
                .mapNotNull { dummySymbolListItemVO(instrumentVO = it) }
                .associateBy { it.symbol }
        } else {
            // Products keyed by an instrument id that is missing from instrumentMap are dropped
            // rather than shown without instrument data.
            selectedProductMap
                .mapNotNull { (instrumentId, product) ->
                    instrumentMap[instrumentId]?.let {
                        symbolListItemVO(
                            productType = product,
                            instrumentVO = it,
                            favoriteMap = favoriteMap
                        )
                    }
                }
                .associateBy { it.symbol }
    }

    /**
     * Every property here is computed once when the instance is built, so changes to the mutable
     * maps afterwards are not reflected.
     */
    val symbolSize = symbolMap.size

    /**
     * Favorites follow favoriteMap's iteration order, and only keys that resolve in symbolMap
     * appear.
     */
    val favorites: AllSelectionsSymbolTabVO = AllSelectionsSymbolTabVO(
        selectionType = SelectionType.Favorites,
        productType = productType,
        items = favoriteMap.mapNotNull { symbolMap[it.key] }.associateBy { it.symbol },
        allSelectionSortingVO = sortingVO,
    )

    val topMovers: AllSelectionsSymbolTabVO = let {
        val sorted = sortingVO.sortedSymbolsVO
        val sortingType =
            sortingVO.sortingMap[SelectionType.TopMovers]?.type
        // With no TopMovers sorting entry, or an unmatched type, the 24h price change order is
        // used.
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
            selectionType = SelectionType.TopMovers,
            productType = productType,
            items = topMoverKeys.mapNotNull { symbolMap[it] }.associateBy { it.symbol },
            allSelectionSortingVO = sortingVO,
        )
    }

    /**
     * Each tab keeps the order of its sorted key list, since associateBy preserves insertion
     * order. Keys with no row in symbolMap are skipped, so a tab can be shorter than its key list.
     */
    val highVolumes = AllSelectionsSymbolTabVO(
        selectionType = SelectionType.HighVolume,
        productType = productType,
        items = sortingVO.sortedSymbolsVO.volume.mapNotNull { symbolMap[it] }.associateBy { it.symbol },
        allSelectionSortingVO = sortingVO,
    )

    val all = AllSelectionsSymbolTabVO(
        selectionType = SelectionType.All,
        productType = productType,
        items = sortingVO.sortedSymbolsVO.marketCap.mapNotNull { symbolMap[it] }.associateBy { it.symbol },
        allSelectionSortingVO = sortingVO,
    )

    val newListings = AllSelectionsSymbolTabVO(
        selectionType = SelectionType.NewListings,
        productType = productType,
        items = sortingVO.sortedSymbolsVO.newListings.mapNotNull { symbolMap[it] }.associateBy { it.symbol },
        allSelectionSortingVO = sortingVO,
    )

    val frequentlyTrades = AllSelectionsSymbolTabVO(
        selectionType = SelectionType.FrequentlyTraded,
        productType = productType,
        items = sortingVO.sortedSymbolsVO.yourFrequentTrades.mapNotNull { symbolMap[it] }.associateBy { it.symbol },
        allSelectionSortingVO = sortingVO,
    )

    val highFundingRates = AllSelectionsSymbolTabVO(
        selectionType = SelectionType.HighFundingRates,
        productType = productType,
        items = sortingVO.sortedSymbolsVO.absFundingRates.mapNotNull { symbolMap[it] }.associateBy { it.symbol },
        allSelectionSortingVO = sortingVO,
    )

    val hotTradingPairs = AllSelectionsSymbolTabVO(
        selectionType = SelectionType.HotTradingPairs,
        productType = productType,
        items = sortingVO.sortedSymbolsVO.hotTradings.mapNotNull { symbolMap[it] }.associateBy { it.symbol },
        allSelectionSortingVO = sortingVO,
    )

    val categories = AllSelectionsCategoryTabVO(
        selectionType = SelectionType.Categories,
        productType = productType,
        allSelectionSortingVO = sortingVO,
    )

    fun get(key: String): SymbolListItemVO? = symbolMap[key]

    companion object {
        /**
         * Invalid product type with lazy loading off gives an empty symbolMap and empty tabs.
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

/*
 * Combines instrument and symbol maps with a sorted-symbols snapshot into a list-screen model,
 * with categories ordered by absolute 24h average price change and selections in marketCap key
 * order. When lazy loading is on and the symbol map is still empty, placeholder items are built
 * from instruments matching productType.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.symbol.SortedSymbolsCategoryVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO

data class TradeHomeListVO(
    val instrumentMap: Map<String, InstrumentVO>,
    val symbolMap: Map<String, SymbolListItemVO>,
    val sortedSymbolsVO: SortedSymbolsVO,
    val isLazyLoadingEnabled: Boolean,
    val productType: ProductType,
) {
    /**
     * The getter recomputes on every read; sortedByDescending keeps ties in input order and toSet
     * preserves that order.
     */
    val categories: Set<SortedSymbolsCategoryVO> get() = sortedSymbolsVO.categories.sortedByDescending { it.avgPriceChangePct24h.abs() }.toSet()
    /**
     * Keys absent from the chosen map are dropped, so selections can be shorter than marketCap.
     */
    val selections: List<SymbolListItemVO> = sortedSymbolsVO.marketCap.mapNotNull { key ->
        if (isLazyLoadingEnabled) {
            // While symbol data is not loaded yet, build placeholder items from the instruments of this product type
            if (symbolMap.isEmpty()) instrumentMap.filterValues { it.productType == productType }[key]?.let { dummySymbolListItemVO(it) } else symbolMap[key]
        } else symbolMap[key]
    }
}

/*
 * Holds per-tag sort choices, the shared sorted-symbols data and the resulting per-tag symbol
 * order that SymbolListPageVO reads for its selected tag.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.symbol.SortedSymbolsVO

data class SymbolListSortingVO(
    val sortingMap: Map<String, TradeSortingVO>,
    val sortedSymbolsVO: SortedSymbolsVO,
    val sortingOrderMap: Map<String, List<String>>
) {
    companion object {
        val empty = SymbolListSortingVO(
            sortingMap = emptyMap(),
            sortedSymbolsVO = SortedSymbolsVO.empty,
            sortingOrderMap = emptyMap()
        )
    }
}

/*
 * Holds the sorting state that every selection tab shares: the symbol lookup, the raw presorted
 * symbol lists, the chosen sorting per selection type, the resulting symbol order per type, and
 * the category order.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.symbol.SortedSymbolsCategoryVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.trade.SelectionType

data class AllSelectionSortingVO(
    val symbolMap         : Map<String, SymbolListItemVO>,
    val sortedSymbolsVO   : SortedSymbolsVO,
    val sortingMap        : Map<SelectionType, TradeSortingVO>,
    val symbolSortingOrderMap : Map<SelectionType, List<String>>,
    val categorySortingOrder  : List<SortedSymbolsCategoryVO>,
) {
    companion object {
        /**
         * Starting value with no symbols, sortings or orders, so tabs fall back to each type's
         * default sorting.
         */
        val empty = AllSelectionSortingVO(
            emptyMap(),
            SortedSymbolsVO.empty,
            emptyMap(),
            emptyMap(),
            emptyList()
        )
    }
}

/*
 * Keeps the inputs and result of a category sort, the source map, sorted symbols, sorting and
 * symbol order.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.symbol.SortedSymbolsVO

data class CategoryDetailSortingVO(
    val symbolMap: Map<String, SymbolListItemVO>,
    val sortedSymbolsVO: SortedSymbolsVO,
    val sorting: TradeSortingVO,
    val sortingOrder: List<String>,
) {
    companion object {
        /**
         * With an empty order, a page built on this state lists no symbols.
         */
        val empty: CategoryDetailSortingVO = CategoryDetailSortingVO(
            symbolMap = mapOf(),
            sortedSymbolsVO = SortedSymbolsVO.empty,
            sorting = TradeSortingVO.category,
            sortingOrder = listOf(),
        )
    }
}

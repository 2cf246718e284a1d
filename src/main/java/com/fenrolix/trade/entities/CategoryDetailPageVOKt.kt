/*
 * Returns a copy whose sortingVO holds an order recomputed from symbolMap. Because copy reruns the
 * initializers, symbolList and the counts follow the new order, and omitted arguments keep the
 * current sorting.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.symbol.SortedSymbolsVO

fun CategoryDetailPageVO.applySort(
    sorting: TradeSortingVO = sortingVO.sorting,
    sortedSymbolsVO: SortedSymbolsVO = sortingVO.sortedSymbolsVO,
): CategoryDetailPageVO {
    val sortingOrder = symbolMap.symbolOrder(vo = sorting, symbols = sortedSymbolsVO)
    return this.copy(
        sortingVO = sortingVO.copy(
            symbolMap = symbolMap,
            sortedSymbolsVO = sortedSymbolsVO,
            sorting = sorting,
            sortingOrder = sortingOrder,
        )
    )
}

/*
 * Returns copies of the page with recomputed sort state: applySort updates one tag, and
 * applyDefaultSort resets the given tags to pSwapSymbol. Every tag's order is built from the same
 * symbolMap, which holds only the selected tag's items.
 */
@file:JvmName("SymbolListPageVOKt")

package com.fenrolix.trade.entities

import com.fenrolix.android.entities.symbol.SortedSymbolsVO

/**
 * Given only forTag, this reuses the tag's stored sorting (else pSwapSymbol) and the current
 * sorted symbols; + replaces any existing entry for forTag.
 */
fun SymbolListPageVO.applySort(
    forTag: String,
    sorting: TradeSortingVO = sortingVO.sortingMap[forTag] ?: TradeSortingVO.pSwapSymbol,
    sortedSymbols: SortedSymbolsVO = sortingVO.sortedSymbolsVO
): SymbolListPageVO {
    return copy(
        sortingVO = sortingVO.copy(
            sortingMap = sortingVO.sortingMap + (forTag to sorting),
            sortedSymbolsVO = sortedSymbols,
            sortingOrderMap = sortingVO.sortingOrderMap + (forTag to symbolMap.symbolOrder(
                sorting,
                sortedSymbols
            ))
        )
    )
}

fun SymbolListPageVO.applyDefaultSort(
    tags: List<String>,
    sortedSymbols: SortedSymbolsVO
): SymbolListPageVO {
    // Replaces the whole sortingMap, so tags not listed lose both their sorting and their order.
    val newSortingMap = tags.associateWith { TradeSortingVO.pSwapSymbol }
    return copy(
        sortingVO = sortingVO.copy(
            sortingMap = newSortingMap,
            sortedSymbolsVO = sortedSymbols,
            sortingOrderMap = newSortingMap.mapValues {
                symbolMap.symbolOrder(
                    it.value,
                    sortedSymbols
                )
            }
        )
    )
}

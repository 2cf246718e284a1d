/*
 * Holds one selection tab, whose sorting and ordered items come from the shared sorting state for
 * this tab's type.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.trade.SelectionType

data class AllSelectionsSymbolTabVO(
    val type: SelectionType,
    val productType: ProductType,
    val symbolMap: Map<String, SymbolListItemVO>,
    private val sortingVO: AllSelectionSortingVO,
) {
    /**
     * If no sorting is stored for this type, the type's default for the product type is used.
     */
    val tabSortingVO: TradeSortingVO = sortingVO.sortingMap.getOrElse(type) {
        type.sorting(productType)
    }

    private val tabSortingOrder: List<String> = sortingVO.symbolSortingOrderMap.getOrElse(type) { listOf() }

    /**
     * Categories tabs show no items; other tabs skip ordered symbols missing from symbolMap.
     */
    val items: List<SymbolListItemVO> = if (type == SelectionType.Categories) {
        emptyList()
    } else {
        tabSortingOrder.mapNotNull { symbol ->
            symbolMap[symbol]
        }
    }
}

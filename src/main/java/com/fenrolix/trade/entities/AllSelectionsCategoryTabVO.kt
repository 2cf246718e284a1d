/*
 * Derives a tab's active sorting and its category list from the shared sorting state; only the
 * Categories type gets category items, and any other type gets an empty list.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.symbol.SortedSymbolsCategoryVO
import com.fenrolix.android.entities.trade.SelectionType

data class AllSelectionsCategoryTabVO(
    val type: SelectionType,
    val productType: ProductType,
    val sortingVO : AllSelectionSortingVO,
) {
    /**
     * Uses the stored sorting for this type, else the type's default for the product type, so an
     * empty sortingMap still yields a sorting.
     */
    val tabSortingVO  : TradeSortingVO           = sortingVO.sortingMap[type] ?: type.sorting(productType)
    val items         : List<SortedSymbolsCategoryVO> = if (type != SelectionType.Categories) emptyList() else sortingVO.categorySortingOrder
}

/*
 * Describes one trending-list section: selection type, header, symbol and category rows,
 * visibility and product type.
 */
package com.fenrolix.trade.presentation.component.trendingList

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.trade.presentation.component.selection.CategorySelectionItemRO
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO

data class TrendingListSectionRO(
    val selectionType: SelectionType,
    val header: TrendingListSectionHeaderRO,
    val symbols: List<SymbolSelectionItemRO>,
    val categories: List<CategorySelectionItemRO>,
    val visible: Boolean,
    val productType: ProductType
) {

    companion object {
        /**
         * The empty section is hidden and uses the invalid product type. It still carries 20
         * symbol rows and 20 category rows, each filled with that type's empty item.
         */
        val empty = TrendingListSectionRO(
            selectionType = SelectionType.All,
            header = TrendingListSectionHeaderRO.empty,
            symbols = List(20) { SymbolSelectionItemRO.empty },
            categories = List(20) { CategorySelectionItemRO.empty },
            visible = false,
            productType = ProductType.PRODUCT_TYPE_INVALID
        )
    }
}

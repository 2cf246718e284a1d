/*
 * Holds the display state of one symbol-list tab, meaning its product type, refresh flag, sorting,
 * time frame and rows, and supplies a ready-made value for use before real data exists.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import com.fenrolix.android.entities.ProductType
import com.fenrolix.trade.presentation.component.carousel.TimeFrameRO
import com.fenrolix.trade.presentation.component.selection.SelectionSortingRO
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO

data class SymbolListTabRO(
    val productType: ProductType,
    val isRefreshing: Boolean,
    val sorting: SelectionSortingRO,
    val timeFrame: TimeFrameRO,
    val items: List<SymbolSelectionItemRO>,
) {
    companion object {
        /**
         * The placeholder uses the invalid product type and eight empty rows, so the list has
         * eight blank items to lay out.
         */
        val empty = SymbolListTabRO(
            productType = ProductType.PRODUCT_TYPE_INVALID,
            isRefreshing = false,
            sorting = SelectionSortingRO.empty,
            timeFrame = TimeFrameRO.empty,
            items = List(8) { SymbolSelectionItemRO.empty },
        )
    }
}

/*
 * Holds the sort types on offer, the active type and its direction for the sorting panels.
 */
package com.fenrolix.trade.presentation.component.selection

import com.fenrolix.trade.entities.TradeSortingTypeVO

data class SelectionSortingRO(
    val items: List<TradeSortingTypeVO>,
    val type: TradeSortingTypeVO,
    val order: SelectionSortingOrderRO,
) {
    companion object {
        /**
         * No types and no direction, so SelectionSortingPanel draws no headers.
         */
        val empty = SelectionSortingRO(
            items = emptyList(),
            type = TradeSortingTypeVO.None,
            order = SelectionSortingOrderRO.None,
        )
    }
}

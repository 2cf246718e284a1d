/*
 * Bundles a search result header, its symbol rows and a visibility flag into one immutable value.
 */
package com.fenrolix.trade.presentation.search.item

import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO

data class SearchResultItemsRO(
    val headerRO: SearchItemHeaderRO,
    val items: List<SymbolSelectionItemRO>,
    val visible: Boolean,
) {

    companion object {
        /**
         * Hidden default with no rows that reuses the header's own empty value.
         */
        val empty = SearchResultItemsRO(
            headerRO = SearchItemHeaderRO.empty,
            items = emptyList(),
            visible = false,
        )
    }
}

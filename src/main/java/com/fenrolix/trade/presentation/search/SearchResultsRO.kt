/*
 * Holds everything the search result list renders, including the grouped perpetual and spot
 * results and the flat list used by V1 and some tabs.
 */
package com.fenrolix.trade.presentation.search

import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO
import com.fenrolix.trade.presentation.search.item.SearchResultItemsRO

data class SearchResultsRO(
    val query: String,
    val tabRO: SearchRoundedTabRO,
    val recentHistoryRO: RecentHistoryRO,
    val perpItems: SearchResultItemsRO,
    val spotItems: SearchResultItemsRO,
    val items: List<SymbolSelectionItemRO>,
) {
    companion object {
        /**
         * Starting value with no query and no results, with each sub-model at its own empty value.
         */
        val empty: SearchResultsRO = SearchResultsRO(
            query = "",
            tabRO = SearchRoundedTabRO.empty,
            recentHistoryRO = RecentHistoryRO.empty,
            perpItems = SearchResultItemsRO.empty,
            spotItems = SearchResultItemsRO.empty,
            items = emptyList(),
        )
    }
}

/*
 * Holds the selected search tab and the tabs to show; empty selects SearchAll with no items.
 */
package com.fenrolix.trade.presentation.search

data class SearchRoundedTabRO(
    val selectedTabType: SearchTabTypeRO,
    val items: List<SearchTabTypeRO>
) {
    companion object {
        val empty = SearchRoundedTabRO(
            selectedTabType = SearchTabTypeRO.SearchAll,
            items = emptyList()
        )
    }
}

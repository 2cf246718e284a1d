/*
 * Holds the query and placeholder text that the search field shows.
 */
package com.fenrolix.trade.presentation.search

data class SearchFieldRO(val query: String, val hint: String) {

    companion object {
        val empty = SearchFieldRO("", "")
    }
}

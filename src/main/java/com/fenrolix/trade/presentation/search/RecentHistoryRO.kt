/*
 * Visibility flag and entries for the recent-history list.
 */
package com.fenrolix.trade.presentation.search

data class RecentHistoryRO(
    val visible : Boolean,
    val items: List<RecentHistoryItemRO>,

    ) {
    companion object {
        /**
         * Hidden, with no items, as a starting value.
         */
        val empty = RecentHistoryRO(
            visible = false,
            items = emptyList(),
        )
    }
}

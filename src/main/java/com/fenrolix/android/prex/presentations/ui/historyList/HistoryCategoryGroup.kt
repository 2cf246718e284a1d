/*
 * Pairs a category heading with the history entries shown beneath it.
 */
package com.fenrolix.android.prex.presentations.ui.historyList

data class HistoryCategoryGroup(
    val categoryTitle: String,
    val historyList: List<HistoryItem>,
)

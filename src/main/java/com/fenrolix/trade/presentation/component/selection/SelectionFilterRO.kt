/*
 * Holds filter names, the chosen filter and its Sorting direction.
 */
package com.fenrolix.trade.presentation.component.selection

data class SelectionFilterRO(
    val filters: List<String>,
    val selectedFilter: String,
    val selectedSorting: Sorting
)

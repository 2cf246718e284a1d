/*
 * Immutable render state for the category list tab: a refresh flag, the active sort settings and
 * the rows to show.
 */
package com.fenrolix.trade.presentation.allSelection.category

import com.fenrolix.trade.presentation.component.selection.CategorySelectionItemRO
import com.fenrolix.trade.presentation.component.selection.SelectionSortingRO

data class CategoryListTabRO(
    val isRefreshing: Boolean,
    val sorting: SelectionSortingRO,
    val items: List<CategorySelectionItemRO>,
)

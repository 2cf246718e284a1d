/*
 * Model for one selection row, with an empty instance for default use.
 */
package com.fenrolix.trade.presentation.component.selection

import com.fenrolix.trade.presentation.component.categoryItem.CategoryRO

data class CategorySelectionItemRO(
    val category: CategoryRO,
    val showPlaceholder: Boolean = category.displayName.isEmpty()
) {
    companion object {
        val empty = CategorySelectionItemRO(category = CategoryRO.empty)
    }
}

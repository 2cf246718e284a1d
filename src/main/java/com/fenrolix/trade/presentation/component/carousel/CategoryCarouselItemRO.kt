/*
 * Holds one carousel item's categories with its start index, plus an empty default.
 */
package com.fenrolix.trade.presentation.component.carousel

import com.fenrolix.trade.presentation.component.categoryItem.CategoryRO

data class CategoryCarouselItemRO(val startIndex: Int, val categories: List<CategoryRO>) {

    companion object {
        const val MAX_SIZE = 3
        /**
         * The empty default is a list sized to MAX_SIZE and filled with CategoryRO.empty three
         * times, so a placeholder item has three slots starting at index 0.
         */
        val empty = CategoryCarouselItemRO(0, ArrayList<CategoryRO>(MAX_SIZE).also {
            repeat(MAX_SIZE) { _ ->
                it.add(CategoryRO.empty)
            }
        })
    }
}

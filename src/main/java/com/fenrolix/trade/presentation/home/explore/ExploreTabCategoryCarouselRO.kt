/*
 * Holds the display state of a category carousel on the explore tab, deriving visibility and
 * placeholder flags from its items unless the caller passes them; the companion supplies a default
 * with four empty items.
 */
package com.fenrolix.trade.presentation.home.explore

import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.trade.presentation.component.carousel.CategoryCarouselItemRO
import com.fenrolix.trade.presentation.component.carousel.HeaderRO

data class ExploreTabCategoryCarouselRO(
    val selectionType: SelectionType,
    val headerRO: HeaderRO,
    val items: List<CategoryCarouselItemRO>,
    val visible: Boolean = items.isNotEmpty(),
    // A placeholder is shown while any item has no categories yet
    val showPlaceholder: Boolean = items.any { it.categories.isEmpty() },
) {
    companion object {
        /**
         * The four-item list makes the default visible, since visible defaults to
         * items.isNotEmpty().
         */
        val empty = ExploreTabCategoryCarouselRO(
            selectionType = SelectionType.Categories,
            headerRO = HeaderRO.empty,
            items = List(4) { CategoryCarouselItemRO.empty }
        )
    }
}

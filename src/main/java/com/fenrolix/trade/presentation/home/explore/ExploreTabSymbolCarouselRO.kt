/*
 * Holds the render state of one explore-tab symbol carousel: selection type, header and items,
 * with visibility and placeholder flags derived from the items unless passed in.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.runtime.Stable
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.trade.presentation.component.carousel.HeaderRO
import com.fenrolix.trade.presentation.component.carousel.symbolItem.SymbolCarouselItemRO

@Stable
data class ExploreTabSymbolCarouselRO(
    val selectionType: SelectionType,
    val headerRO: HeaderRO,
    val items: List<SymbolCarouselItemRO>,
    val visible: Boolean = items.isNotEmpty(),
    /**
     * 적어도 하나 이상의 아이템이 플레이스홀더 그려야하는 상황인지 여부
     */
    val showPlaceholder: Boolean = items.any { it.showPlaceholder }
) {

    companion object {
        /**
         * Four empty items make visible default to true, and showPlaceholder follows whatever
         * SymbolCarouselItemRO.empty sets.
         */
        val empty = ExploreTabSymbolCarouselRO(
            selectionType = SelectionType.Favorites,
            headerRO = HeaderRO.empty,
            items = List(4) { SymbolCarouselItemRO.empty },
        )
    }
}

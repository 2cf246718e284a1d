/*
 * Holds the display state of a symbol list screen and builds it from a SymbolListPageVO through
 * three factory hooks. The hooks are an emptiness check on the symbol list, a skeleton state of
 * blank rows, and a filled state whose sorting depends on the selected tag.
 */
package com.fenrolix.android.prex.presentations.ui.order.symbols

import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.trade.entities.SymbolListPageVO
import com.fenrolix.trade.presentation.component.selection.SelectionSortingRO
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO
import com.fenrolix.trade.presentation.component.selection.ro
import com.fenrolix.trade.presentation.component.selection.selection

data class SymbolListRO(
    override val showPlaceHolder: Boolean,
    val isRefreshing: Boolean,
    val selectedTag: String,
    val tags: List<String>,
    val symbols: List<SymbolSelectionItemRO>,
    val sorting: SelectionSortingRO,
) : BasePlaceHolderRO {

    companion object Factory : BasePlaceHolderRO.Factory<SymbolListPageVO, SymbolListRO>() {
        /**
         * Neutral state with the placeholder flag off, no selected tag, no tags, no rows and empty
         * sorting.
         */
        val empty: SymbolListRO =
            SymbolListRO(
                false,
                false,
                "",
                emptyList(),
                emptyList(),
                SelectionSortingRO.empty,
            )

        /**
         * True only when the page has no symbols; tags and the selected tag play no part.
         */
        override fun SymbolListPageVO.isNeedToShowPlaceHolder(): Boolean = symbolList.isEmpty()

        /**
         * Ignores the page content and returns twelve blank rows with showPlaceHolder set to true.
         */
        override fun SymbolListPageVO.placeholderRO(): SymbolListRO =
            SymbolListRO(
                true,
                false,
                "",
                emptyList(),
                List(12) { SymbolSelectionItemRO.empty },
                SelectionSortingRO.empty,
            )

        /**
         * Sorting is looked up by the selected tag, and a tag missing from sortingMap falls back
         * to empty sorting; isRefreshing is always false here.
         */
        override fun SymbolListPageVO.createRO(): SymbolListRO {
            return SymbolListRO(
                false,
                false,
                selectedTag,
                tags,
                symbolList.map { it.selection() },
                sortingVO.sortingMap[selectedTag]?.ro() ?: SelectionSortingRO.empty,
            )
        }
    }
}

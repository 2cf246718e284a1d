/*
 * Builds one page of a tagged symbol list: instruments that carry the selected tag and also have a
 * pSwap entry become items, ordered by the sorting state stored for that tag. The derived
 * properties are computed at construction, so each copy rebuilds them from its new fields.
 */
package com.fenrolix.trade.entities

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO

data class SymbolListPageVO(
    val pSwapMap: PrexMutableMap<String, PSwapVO>,
    val instrumentMap: Map<String, InstrumentVO>,
    val tags: List<String>,
    val selectedTag: String,
    val sortingVO: SymbolListSortingVO,
    val isRefreshing: Boolean,
    val isScrolling: Boolean
) {
    /**
     * Data-class equality: any instance whose constructor fields all equal those of empty counts
     * as empty.
     */
    fun isEmpty(): Boolean {
        return this == empty
    }

    // Instruments carrying the selected tag that also have a pSwap entry, keyed by symbol
    val symbolMap: Map<String, SymbolListItemVO> =
        instrumentMap.filterValues { it.tags.contains(selectedTag) }
            .mapNotNull { (symbol, instrumentVO) ->
                pSwapMap[symbol]?.let {
                    it.symbolListItemVO(
                        instrumentVO
                    )
                }
            }
            .associateBy { it.symbol }
    /**
     * Symbols in the tag's order that have no item are dropped, so order [A, B, C] with items for
     * A and C gives [A, C]; a tag with no stored order gives an empty list.
     */
    val symbolList: List<SymbolListItemVO> =
        sortingVO.sortingOrderMap[selectedTag]
            ?.mapNotNull { symbol ->
                symbolMap[symbol]
            } ?: emptyList()

    companion object {
        val empty = SymbolListPageVO(
            pSwapMap = PrexMutableMap(),
            instrumentMap = emptyMap(),
            tags = emptyList(),
            sortingVO = SymbolListSortingVO.empty,
            selectedTag = "",
            isRefreshing = false,
            isScrolling = false
        )
    }
}

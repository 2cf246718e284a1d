/*
 * Holds the symbol rows for the competition list, with visibility derived from whether there are
 * any rows.
 */
package com.fenrolix.trade.presentation.listingHub.competition

import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO

data class CompetitionSymbolListRO(
    val items: List<SymbolSelectionItemRO>,
    val visible: Boolean = items.isNotEmpty(),
) {

    companion object {
        /**
         * Because items is empty, visible defaults to false.
         */
        val empty = CompetitionSymbolListRO(
            items = listOf()
        )
    }

}

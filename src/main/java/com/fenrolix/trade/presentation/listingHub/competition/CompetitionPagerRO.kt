/*
 * Holds the competition cards for a pager, plus flags for showing the pager or a placeholder.
 */
package com.fenrolix.trade.presentation.listingHub.competition

import com.fenrolix.core.widget.TradingCompetitionCardRO

data class CompetitionPagerRO(
    val items: List<TradingCompetitionCardRO>,
    val visible: Boolean = items.isNotEmpty(),
    val showPlaceholder: Boolean,
) {

    companion object {
        /**
         * With no items, visible is false while showPlaceholder is true.
         */
        val empty = CompetitionPagerRO(
            showPlaceholder = true,
            items = listOf()
        )
    }

}

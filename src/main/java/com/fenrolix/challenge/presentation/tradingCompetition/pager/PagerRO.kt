/*
 * Immutable pager state holding the starting page index, the content items to page through, and
 * whether a placeholder is shown.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.pager

import com.fenrolix.challenge.presentation.tradingCompetition.card.ContentRO

data class PagerRO(
    val initialPage: Int,
    val items: List<ContentRO>,
    val showPlaceholder: Boolean
) {
    companion object {
        /**
         * Default state for when there is no content: page zero, no items, placeholder shown.
         */
        val empty: PagerRO = PagerRO(
            initialPage = 0,
            items = emptyList(),
            showPlaceholder = true
        )
    }
}

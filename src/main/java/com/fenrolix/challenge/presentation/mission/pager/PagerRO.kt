/*
 * Immutable input for the missions pager: start page, season page items and a placeholder flag,
 * with empty as the no-data default.
 */
package com.fenrolix.challenge.presentation.mission.pager

import com.fenrolix.challenge.presentation.mission.season.SeasonContentRO

data class PagerRO(
    val initialPage: Int,
    val items: List<SeasonContentRO>,
    val showPlaceholder: Boolean,
) {
    companion object {
        val empty = PagerRO(
            initialPage = 0,
            items = emptyList(),
            showPlaceholder = true,
        )
    }
}

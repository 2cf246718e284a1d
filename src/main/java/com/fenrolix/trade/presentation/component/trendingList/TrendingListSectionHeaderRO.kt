/*
 * Holds header state for the trending list: sub-tabs, the selected index and tab visibility. The
 * empty instance has no tabs but keeps index 0 and visible tabs.
 */
package com.fenrolix.trade.presentation.component.trendingList

import com.fenrolix.trade.entities.TradeHomePageVO

data class TrendingListSectionHeaderRO(
    val tabs: List<TradeHomePageVO.TrendingListSectionSubTab>,
    val tabIndex: Int,
    val tabVisible: Boolean,
) {

    companion object {
        val empty = TrendingListSectionHeaderRO(
            tabs = emptyList(),
            tabIndex = 0,
            tabVisible = true
        )
    }
}

/*
 * Result state pairing a selected sub-tab with a loaded list state that overrides baseState.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.trade.entities.TradeHomePageVO

data class TradeHomeListTabSelectedState(
    val tab: TradeHomePageVO.TrendingListSectionSubTab,
    override val baseState: TradeHomeListLoadedState,
) : TradeHomeActionResultState()

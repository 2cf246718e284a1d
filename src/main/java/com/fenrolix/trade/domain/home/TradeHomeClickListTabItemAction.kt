/*
 * Home action holding the clicked trending-list sub-tab; equality compares that tab.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.trade.entities.TradeHomePageVO

data class TradeHomeClickListTabItemAction(
    val tab: TradeHomePageVO.TrendingListSectionSubTab,
) : TradeHomeAction()

/*
 * Carries a contents-tab click as an OrderAction: the user, symbol, selected tab and three red-dot
 * flags.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.OrderVO

data class ClickContentsTabAction(
    val userId: Long,
    val symbol: String,
    val selected: OrderVO.ContentsTab,
    val showEventsRedDot: Boolean,
    val showFeedRedDot: Boolean,
    val showStatsRedDot: Boolean
) : OrderAction()

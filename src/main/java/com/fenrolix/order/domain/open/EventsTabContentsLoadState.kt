/*
 * A user-action-result OrderState carrying a loaded TradingIdeaFeedVO next to the OrderReadyState
 * kept as baseState.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO

internal data class EventsTabContentsLoadState(
    val tradingIdeaFeedVO: TradingIdeaFeedVO,
    override val baseState: OrderReadyState,
) : OrderState(), OrderUserActionResultState

/*
 * Being an object, it needs no action and emits an events-tab load state with the empty feed.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO

internal object RequestEventsTabContentsMapper : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        // This is the same state type the success mapper fills with the loaded feed.
        return EventsTabContentsLoadState(
            tradingIdeaFeedVO = TradingIdeaFeedVO.empty,
            baseState = state.baseState,
        )
    }
}

/*
 * Maps the events-tab success action to a load state carrying the loaded feed and the incoming
 * base state.
 */
package com.fenrolix.order.domain.open

internal class RequestEventsTabContentsSuccessMapper(
    private val action: RequestEventTabContentsSuccessAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return EventsTabContentsLoadState(
            tradingIdeaFeedVO = action.tradingIdeaFeedVO,
            baseState = state.baseState,
        )
    }
}

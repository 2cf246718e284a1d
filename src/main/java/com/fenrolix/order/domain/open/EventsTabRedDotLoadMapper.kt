/*
 * Wraps the action's red-dot flag for the events tab in a new state, reusing the incoming state's
 * base state.
 */
package com.fenrolix.order.domain.open

internal class EventsTabRedDotLoadMapper(
    private val action: EventsTabRedDotLoadAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return EventsTabRedDotLoadState(
            showRedDot = action.showRedDot,
            baseState = state.baseState,
        )
    }
}

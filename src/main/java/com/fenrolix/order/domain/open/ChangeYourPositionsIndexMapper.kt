/*
 * Builds a positions-index changed state from the action's selected tab and the incoming base
 * state, passed positionally in that order.
 */
package com.fenrolix.order.domain.open

internal class ChangeYourPositionsIndexMapper(
    private val action: ChangeYourPositionsIndexAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return YourPositionsIndexChangedState(
            action.yourPositionsSelectedTab,
            state.baseState,
        )
    }
}

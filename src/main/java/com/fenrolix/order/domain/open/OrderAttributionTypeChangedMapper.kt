/*
 * Replaces the current result state with one holding the action's attribution type, carrying the
 * incoming base state over unchanged.
 */
package com.fenrolix.order.domain.open

internal class OrderAttributionTypeChangedMapper(
    private val action: OrderAttributionTypeChangedAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return OrderAttributionTypeChangedState(
            orderAttributionType = action.orderAttributionType,
            baseState = state.baseState,
        )
    }
}

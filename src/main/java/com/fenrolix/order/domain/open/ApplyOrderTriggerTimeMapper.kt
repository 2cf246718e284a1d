/*
 * Turns a trigger-time action into a new order state that carries the action's timestamp on top of
 * the incoming base state.
 */
package com.fenrolix.order.domain.open

internal class ApplyOrderTriggerTimeMapper(
    private val action: ApplyOrderTriggerTimeAction,
) : (OrderUserActionResultState) -> OrderState {

    override fun invoke(state: OrderUserActionResultState): OrderState = OrderTriggerTimeChangedState(
        timestamp = action.timestamp,
        baseState = state.baseState,
    )
}

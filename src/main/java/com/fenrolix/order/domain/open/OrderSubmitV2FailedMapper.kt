/*
 * Builds a submit-failed state from the action's request id, type, error message, side and HTTP
 * error code over the incoming base state.
 */
package com.fenrolix.order.domain.open

internal class OrderSubmitV2FailedMapper(
    private val action: OrderSubmitV2FailedAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        // Arguments are positional, so their order must match the constructor's parameter order.
        return OrderSubmitFailedState(
            action.requestId,
            action.type,
            action.errorCodeMsg,
            action.side,
            action.httpErrorCode,
            state.baseState
        )
    }
}

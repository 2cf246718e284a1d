/*
 * Produces an updated new-listing state from the action's value object once that update succeeded,
 * keeping the incoming base state.
 */
package com.fenrolix.order.domain.open

internal class OrderNewListingTcUpdateSuccessMapper(
    private val action: OrderNewListingTcUpdateSuccessAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return OrderNewListingTcUpdatedState(
            newListingTcVO = action.newListingTcVO,
            baseState = state.baseState,
        )
    }
}

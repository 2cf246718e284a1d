/*
 * Maps the onboarding-seen action to a state holding the action's tutorial value object over the
 * incoming base state.
 */
package com.fenrolix.order.domain.open

internal class SaveTradeOnboardingSeenMapper(
    private val action: SaveTradeOnboardingSeenAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return OrderTradeOnboadingSeenState(
            vo = action.orderTutorialVO,
            baseState = state.baseState
        )
    }
}

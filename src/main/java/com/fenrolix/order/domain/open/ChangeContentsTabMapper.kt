/*
 * Maps a contents-tab action to a changed state holding the action's selected tab, keeping only
 * the incoming state's base state.
 */
package com.fenrolix.order.domain.open

internal class ChangeContentsTabMapper(
    private val action: ChangeContentsTabAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return OrderContentsTabChangedState(
            contentsTab = action.selected,
            baseState = state.baseState,
        )
    }
}

/*
 * Maps a bottom-sheet action to a changed state holding the action's selected sheet, keeping only
 * the incoming state's base state.
 */
package com.fenrolix.order.domain.open

internal class ChangeBottomSheetTabMapper(
    private val action: ChangeBottomSheetTabAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return OrderBottomSheetChangedState(
            bottomSheet = action.selected,
            baseState = state.baseState,
        )
    }
}

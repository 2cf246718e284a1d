/*
 * Maps a favorite-updated action to a favorite state with the action's flag over the incoming base
 * state.
 */
package com.fenrolix.order.domain.open

internal class OrderFavoriteUpdatedActionMapper(
    private val action: OrderFavoriteUpdatedAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return OrderFavoriteUpdatedState(
            isFavorite = action.isFavorite,
            baseState = state.baseState
        )
    }
}

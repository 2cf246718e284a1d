/*
 * Yields the same favorite state as the favorite-updated mapper, filled from the status request's
 * isFavorite flag.
 */
package com.fenrolix.order.domain.open

internal class RequestSymbolFavoriteStatusSuccessMapper(
    private val action: RequestSymbolFavoriteStatusSuccessAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return OrderFavoriteUpdatedState(
            isFavorite = action.isFavorite,
            baseState = state.baseState,
        )
    }
}

/*
 * State holding the updated favorite flag alongside the OrderReadyState kept in baseState.
 */
package com.fenrolix.order.domain.open

data class OrderFavoriteUpdatedState(
    val isFavorite: Boolean,
    override val baseState: OrderReadyState,
) : OrderState(), OrderUserActionResultState

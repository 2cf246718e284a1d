/*
 * Action carrying the favorite flag that results from a favorite change.
 */
package com.fenrolix.order.domain.open

data class OrderFavoriteUpdatedAction(
    val isFavorite: Boolean,
) : OrderAction()

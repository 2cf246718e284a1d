/*
 * Result OrderAction that holds only the favorite flag and does not repeat the symbol.
 */
package com.fenrolix.order.domain.open

data class RequestSymbolFavoriteStatusSuccessAction(
    val isFavorite: Boolean,
) : OrderAction()

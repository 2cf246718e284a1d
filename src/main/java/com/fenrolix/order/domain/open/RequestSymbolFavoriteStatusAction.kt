/*
 * OrderAction that asks whether the given symbol is a favorite.
 */
package com.fenrolix.order.domain.open

data class RequestSymbolFavoriteStatusAction(
    val symbol: String,
) : OrderAction()

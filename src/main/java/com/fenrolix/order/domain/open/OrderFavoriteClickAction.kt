/*
 * Action asking to add or remove a symbol's favorite; isAddFavorite picks which.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.ProductType

data class OrderFavoriteClickAction(
    val symbol: String,
    val isAddFavorite: Boolean,
    val productType: ProductType,
) : OrderAction()

/*
 * Action carrying the symbol and product type whose position history is wanted.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.ProductType

data class OrderPositionHistoryClickAction(
    val symbol: String,
    val productType: ProductType,
) : OrderAction()

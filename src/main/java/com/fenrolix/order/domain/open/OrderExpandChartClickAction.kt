/*
 * Order action that bundles a symbol, a selected price type, a user, a product type and a whole
 * order state.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.auth.UserVO

internal data class OrderExpandChartClickAction(
    val symbol: String,
    val selectedPriceType: String,
    val user: UserVO,
    val productType: ProductType,
    val orderState: OrderState
) : OrderAction()

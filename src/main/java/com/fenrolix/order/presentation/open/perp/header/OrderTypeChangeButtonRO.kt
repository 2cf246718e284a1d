/*
 * Bundles the list of order types, the selected order type and a leverage edit flag into one
 * immutable value that compares by content.
 */
package com.fenrolix.order.presentation.open.perp.header

import com.fenrolix.android.entities.OrderTypeDto

data class OrderTypeChangeButtonRO(
    val items: List<OrderTypeDto>,
    val orderType: OrderTypeDto,
    val isLeverageEditMode: Boolean
) {
    companion object {
        /**
         * Fixed fallback state with no items, the market order type selected and leverage editing
         * off.
         */
        val empty: OrderTypeChangeButtonRO = OrderTypeChangeButtonRO(
            items = emptyList(),
            orderType = OrderTypeDto.ORDER_TYPE_MARKET,
            isLeverageEditMode = false
        )
    }
}

/*
 * Render state for the order-type control: the types on offer, the selected type and a currency
 * name. Its empty value offers no types and selects ORDER_TYPE_MARKET.
 */
package com.fenrolix.order.presentation.holding.spot.header

import com.fenrolix.android.entities.OrderTypeDto

data class SpotOrderTypeChangeButtonRO(
    val items: List<OrderTypeDto>,
    val orderType: OrderTypeDto,
    val currencyName: String,
) {
    companion object {
        val empty = SpotOrderTypeChangeButtonRO(
            items = emptyList(),
            orderType = OrderTypeDto.ORDER_TYPE_MARKET,
            currencyName = ""
        )
    }

}

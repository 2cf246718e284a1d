/*
 * Models a TpSl reply: a required order with a nullable id and nullable trigger prices, plus a
 * timestamp.
 */
package com.fenrolix.order.domain.open.data.dto

data class ConditionalOrderTpSlOrderResponseDto(
    val order: Order,
    val timestamp: String?
) {
    data class Order(
        val orderId: String?,
        val orderTpTriggerPrice: String?,
        val orderSlTriggerPrice: String?
    )
}

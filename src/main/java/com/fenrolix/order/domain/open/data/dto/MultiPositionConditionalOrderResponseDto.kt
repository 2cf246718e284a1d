/*
 * Holds a conditional-order response as it is parsed, with every field nullable so that absent
 * values survive; toVO later fills in the defaults.
 */
package com.fenrolix.order.domain.open.data.dto

data class MultiPositionConditionalOrderResponseDto(
    val orders: List<Order>?,
    val timestamp: String?,
) {
    data class Order(
        val orderId: String?,
        val symbol: String?,
        val slot: Int?,
        val leverage: Int?,
        val side: String?,
        val amount: String?,
        val size: String?,
        val action: String?,
        val triggerPrice: String?,
        val triggerDirection: String?,
    )
}

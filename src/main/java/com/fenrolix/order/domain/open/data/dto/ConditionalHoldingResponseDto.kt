/*
 * Models a reply with an optional timestamp and an optional list of held conditional orders, whose
 * fields are all nullable strings.
 */
package com.fenrolix.order.domain.open.data.dto

data class ConditionalHoldingResponseDto(
    val timestamp: String?,
    val orders: List<HoldingOrderDto>?
) {
    data class HoldingOrderDto(
        val orderId: String?,
        val symbol: String?,
        val side: String?,
        val amount: String?,
        val qty: String?,
        val triggerPrice: String?,
        val triggerDirection: String?
    )
}

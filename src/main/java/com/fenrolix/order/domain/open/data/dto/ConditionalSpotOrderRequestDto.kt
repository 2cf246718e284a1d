/*
 * Request body for a conditional spot order, with numbers sent as strings and the trigger
 * conditions carried in a list.
 */
package com.fenrolix.order.domain.open.data.dto

data class ConditionalSpotOrderRequestDto(
    val requestId: String,
    val timestamp: String,
    val side: String,
    val amount: String?,
    val qty: String?,
    val orders: List<Order>,
    val attribution: String?
) {
    /**
     * One trigger condition: a price and the direction it must cross.
     */
    data class Order(
        val triggerPrice: String,
        val triggerDirection: String
    )
}

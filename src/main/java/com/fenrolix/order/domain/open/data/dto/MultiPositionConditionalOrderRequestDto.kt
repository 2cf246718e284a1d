/*
 * Request body shared by opening and closing multi-position conditional orders; fields are
 * nullable because each action leaves a different set of them unset.
 */
package com.fenrolix.order.domain.open.data.dto

data class MultiPositionConditionalOrderRequestDto(
    val requestId: String,
    val timestamp: String,
    val leverage: Int?,
    val slot: Int?,
    val side: String,
    val action: String,
    val amount: String?,
    val qty: String?,
    val orders: List<OrderDto>?,
    val refServerTimestamp: String?,
    val refClientTimestamp: String?,
    val attribution: String?,
) {
    /**
     * One trigger entry; any of its fields may be omitted.
     */
    data class OrderDto(
        val triggerPrice: String?,
        val triggerDirection: String?,
        val triggerTimestamp: String?,
    )
}

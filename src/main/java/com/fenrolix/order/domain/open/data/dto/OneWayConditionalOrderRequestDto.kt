/*
 * Carries a one-way conditional order request: only requestId and timestamp are required, and
 * prices, sizes, side and trigger direction travel as text.
 */
package com.fenrolix.order.domain.open.data.dto

data class OneWayConditionalOrderRequestDto internal constructor(
    val requestId: String,
    val timestamp: String,
    val leverage: Int?,
    val side: String?,
    val amount: String?,
    val qty: String?,
    val triggerPrice: String?,
    val triggerDirection: String?,
    val triggerTimestamp: String?,
    val refServerTimestamp: String?,
    val refClientTimestamp: String?,
    val reduceOnly: Boolean?,
    val attribution: String?
)

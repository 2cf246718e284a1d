/*
 * Spot order submit payload holding numbers as text; amount and qty are both nullable.
 */
package com.fenrolix.order.domain.open.data.dto

data class SpotOrderSubmitRequestDto(
    val requestId: String,
    val timestamp: String,
    val side: String,
    val price: String,
    val amount: String?,
    val qty: String?,
    val refServerTimestamp: String,
    val refClientTimestamp: String,
    val attribution: String?,
)

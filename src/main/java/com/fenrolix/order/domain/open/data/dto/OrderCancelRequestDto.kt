/*
 * Request body for cancelling an order; only attribution is optional.
 */
package com.fenrolix.order.domain.open.data.dto

data class OrderCancelRequestDto(
    val requestId: String,
    val timestamp: String,
    val attribution: String?
)

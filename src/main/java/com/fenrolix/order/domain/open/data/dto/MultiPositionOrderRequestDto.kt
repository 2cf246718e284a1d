/*
 * Carries an order submission as text, with side, price and both reference timestamps required and
 * leverage and sizing fields optional.
 */
package com.fenrolix.order.domain.open.data.dto

data class MultiPositionOrderRequestDto (
    val requestId: String,
    val timestamp: String,
    val leverage: Int?,
    val side: String,
    val price: String,
    val amount: String?,
    val qty: String?,
    val autoSlTriggerPriceRatio: String?,
    val refServerTimestamp: String,
    val refClientTimestamp: String,
    val attribution: String?,
)

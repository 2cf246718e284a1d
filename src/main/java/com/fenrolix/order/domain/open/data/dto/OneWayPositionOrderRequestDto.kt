/*
 * Holds a one-way position order request as strings and flags; leverage, amount, qty and
 * attribution are the only nullable fields.
 */
package com.fenrolix.order.domain.open.data.dto

data class OneWayPositionOrderRequestDto(
    val requestId: String,
    val timestamp: String,
    val leverage: Int?,
    val side: String,
    val price: String,
    val amount: String?,
    val qty: String?,
    val refServerTimestamp: String,
    val refClientTimestamp: String,
    val reduceOnly: Boolean,
    val attribution: String?
)

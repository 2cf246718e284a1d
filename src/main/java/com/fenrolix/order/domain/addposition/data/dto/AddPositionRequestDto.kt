/*
 * Carries an add-position request in wire form, where price is required but amount and qty are
 * both nullable.
 */
package com.fenrolix.order.domain.addposition.data.dto

data class AddPositionRequestDto(
    val requestId: String,
    val timestamp: String,
    val leverage: Int,
    val side: String,
    val price: String,
    val amount: String?,
    val qty: String?,
    val refServerTimestamp: String,
    val refClientTimestamp: String,
    val attribution: String?,
)

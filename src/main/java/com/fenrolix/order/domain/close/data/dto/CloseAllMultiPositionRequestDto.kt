/*
 * Plain data payload that lists positions, each with symbol, slot, side and price, together with a
 * request id, string timestamps and an optional attribution.
 */
package com.fenrolix.order.domain.close.data.dto

data class CloseAllMultiPositionRequestDto(
    val requestId: String,
    val timestamp: String,
    val refServerTimestamp: String,
    val refClientTimestamp: String,
    val positions: List<ItemDto>,
    val attribution: String?,
) {
    data class ItemDto(
        val symbol: String,
        val slot: Int,
        val side: String,
        val price: String,
    )
}

/*
 * Plain data payload that keeps regular position items, which have no slot, apart from airdrop
 * items, which carry a slot, alongside a request id, timestamps and attribution.
 */
package com.fenrolix.order.domain.close.data.dto

data class CloseAllOneWayPositionRequestDto(
    val requestId: String,
    val timestamp: String,
    val refServerTimestamp: String,
    val refClientTimestamp: String,
    val positions: List<ItemDto>,
    val airdropPositions: List<AirdropItemDto>,
    val attribution: String?,
) {
    /**
     * Counts both lists together, so 2 positions and 1 airdrop item give 3.
     */
    fun itemSize() = positions.size + airdropPositions.size

    data class ItemDto(
        val symbol: String,
        val side: String,
        val price: String,
    )

    data class AirdropItemDto(
        val symbol: String,
        val slot: Int,
        val side: String,
        val price: String,
    )

}

/*
 * REST model of an order position; every field is nullable, and prices, size and margin are
 * strings.
 */
package com.fenrolix.android.domain.data.models.rest

data class OrderPositionV2Dto(
    val positionId: String?,
    val symbol: String?,
    val slot: Int?,
    val avgPrice: String?,
    val liqPrice: String?,
    val size: String?,
    val leverage: Int?,
    val initMargin: String?,
    val achievedFlipComboCount: Int?,
    val autoSl: AutoSlResponseDto?
) {
    /**
     * Nested autoSl details; status and triggerPrice may each be null.
     */
    data class AutoSlResponseDto(
        val status: String?,
        val triggerPrice: String?,
    )
}

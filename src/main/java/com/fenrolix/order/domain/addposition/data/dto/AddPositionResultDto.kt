/*
 * Holds the add-position result, where every field is nullable, so readers must handle absent
 * values.
 */
package com.fenrolix.order.domain.addposition.data.dto

data class AddPositionResultDto(
    val symbol: String?,
    val slot: Int?,
    val avgPrice: String?,
    val liqPrice: String?,
    val size: String?,
    val leverage: Int?,
    val initMargin: String?,
    val achievedFlipComboCount: Int?,
    val positionId: String?,
    val autoSl: AutoSlResponseDto?,
) {
    /**
     * Nested holder for the autoSl status and trigger price, both optional strings.
     */
    data class AutoSlResponseDto(
        val status: String?,
        val triggerPrice: String?,
    )
}

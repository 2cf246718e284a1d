/*
 * Nullable shape of a spot order submit response: the resulting holding plus a timestamp string.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class SpotOrderSubmitResponseDto(
    val asset: SpotOrderHoldingDto?,
    val timestamp: String?,
) {
    data class SpotOrderHoldingDto(
        val symbol: String?,
        val avgPrice: String?,
        val qty: String?,
        val amount: String?,
    )
}

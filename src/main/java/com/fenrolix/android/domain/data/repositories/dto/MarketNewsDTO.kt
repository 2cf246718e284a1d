/*
 * One news item with all fields nullable; MarketNewsResponseDTO.toVO fills in defaults.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class MarketNewsDTO(
    val title: String?,
    val timestamp: String?,
    val sourceName: String?,
    val sourceLink: String?,
    val symbol: String?,
    val priceChangePct: String?,
    val eventTimeIndex: Int?,
    val chartData: List<String>?
)

/*
 * Wraps the news list; a null list converts to an empty result.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class MarketNewsResponseDTO(
    val news: List<MarketNewsDTO>?
)

/*
 * Wraps the event list, and a null list later maps to an empty result.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class EconomicEventsResponseDTO(
    val events: List<EconomicEventDTO>?
)

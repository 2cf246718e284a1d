/*
 * Converts the economic events response into view objects. Each event is mapped in turn, its
 * nested values go through EconomicEventValuesDTO.toVO, and the actual-type string is resolved to
 * EconomicEventActualType.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventActualType
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventItemVO
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventValuesVO

/**
 * A null events list yields an empty list. Null text fields become empty strings, while a missing
 * eventValues stays null.
 */
internal fun EconomicEventsResponseDTO.toVO(): List<EconomicEventItemVO> {
    return events?.map { event ->
        EconomicEventItemVO(
            title = event.title ?: "",
            content = event.content ?: "",
            timestamp = event.timestamp ?: "",
            eventValues = event.eventValues?.toVO(),
            defaultTradeSymbol = event.defaultTradeSymbol ?: ""
        )
    } ?: emptyList()
}

/**
 * Missing readings become empty strings, and actualType is resolved through toActualType.
 */
internal fun EconomicEventValuesDTO.toVO(): EconomicEventValuesVO {
    return EconomicEventValuesVO(
        actual = actual ?: "",
        actualType = actualType.toActualType(),
        forecast = forecast ?: "",
        previous = previous ?: ""
    )
}

/**
 * Null or unlisted strings fall back to Neutral, so both null and "ACTUAL_TYPE_UNKNOWN" give
 * Neutral.
 */
internal fun String?.toActualType(): EconomicEventActualType {
    return when (this) {
        "ACTUAL_TYPE_NEGATIVE" -> EconomicEventActualType.Negative
        "ACTUAL_TYPE_POSITIVE" -> EconomicEventActualType.Positive
        "ACTUAL_TYPE_NEUTRAL" -> EconomicEventActualType.Neutral
        else -> EconomicEventActualType.Neutral
    }
}

/*
 * Turns a market boost response into a value object holding a symbol set and a single duration.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.profitBoost.MarketBoostVO
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun MarketBoostDTO.toVo(): MarketBoostVO {
    // Duplicate symbols collapse in the set.
    val symbols = availableSymbols?.toSet().orEmpty()
    // Only the first duration is kept; a null or empty list gives zero.
    val duration =
        availableDurationsInMin?.firstOrNull()?.toDuration(DurationUnit.MINUTES) ?: Duration.ZERO

    return MarketBoostVO(
        availableSymbols = symbols,
        durationInMin = duration
    )
}

/*
 * Converts a competitions response into a TradingCompetitionsVO, mapping each entry through its
 * own toVO and turning a null list into an empty one.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.challenge.TradingCompetitionsVO

data class TradingCompetitionsDto(
    val competitions: List<TradingCompetitionDto>?,
) {
    fun toVO(): TradingCompetitionsVO {
        return TradingCompetitionsVO(
            competitions = competitions?.map { it.toVO() } ?: emptyList(),
        )
    }
}

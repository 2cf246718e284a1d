/*
 * Wraps a list of trading competitions; empty() gives an instance with no entries.
 */
package com.fenrolix.android.entities.challenge

data class TradingCompetitionsVO(
    val competitions: List<TradingCompetitionVO>,
) {
    companion object {
        fun empty() = TradingCompetitionsVO(
            competitions = emptyList(),
        )
    }
}

/*
 * Symbol leaderboard response whose rankings carry non-null fields, with profit and percentage
 * kept as strings.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class SymbolLeaderboardDTO(
    val rankings: List<SymbolLeaderboardRanking>,
) {
    data class SymbolLeaderboardRanking(
        val userProfileId: String,
        val nickname: String,
        val pnl: String,
        val pnlPct: String,
    )
}

/*
 * Maps a leaderboard response into a TradingLeaderboardsVO for one interval tab, and wraps the
 * converted ranking rows in a TradingLeaderboardVO.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardsVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano

import kotlinx.datetime.Instant

data class TradingLeaderboardsDto(
    val lastUpdatedAt: String?,
    val competitionEndAt: String?,
    val lastRank: Int?,
    val rankings: List<UserRakingDto>?,
) {
    /**
     * The caller's tab is stored as selectedIntervalType. Null timestamps become
     * Instant.DISTANT_PAST, a null lastRank becomes 0, and null rankings become an empty list.
     */
    fun toVO(tab: IntervalType): TradingLeaderboardsVO {
        return TradingLeaderboardsVO(
            lastUpdatedAt = lastUpdatedAt?.toInstantFromNano() ?: Instant.DISTANT_PAST,
            competitionEndAt = competitionEndAt?.toInstantFromNano() ?: Instant.DISTANT_PAST,
            lastRank = lastRank ?: 0,
            rankings = TradingLeaderboardVO(rankings?.map { it.toVO() } ?: emptyList()),
            selectedIntervalType = tab
        )
    }
}

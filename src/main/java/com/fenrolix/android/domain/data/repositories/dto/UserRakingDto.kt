/*
 * Holds one user's leaderboard rank entry with every field nullable. It maps the entry into
 * `TradingLeaderboardVO.UserRankVO` and fills in a default for each missing value. League and
 * interval strings match enum entry names ignoring case. Unmatched values fall back to
 * `LeagueType.NONE` and `IntervalType.WEEKLY`.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType
import com.fenrolix.android.entities.weeklyLeaderboard.TradingLeaderboardVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

import kotlinx.datetime.Instant

data class UserRakingDto(
    val league: String?,
    val nickname: String?,
    val pnl: String?,
    val volume: String?,
    val rank: Int?,
    val dailyRankChange: Int?,
    val lastRank: Int?,
    val optOut: Boolean?,
    val userProfileId: String?,
    val isProfileOpen: Boolean?,
    val interval: String?,
    val isInfluencer: Boolean?,
    val weeklyTop10Count: Int?,
    val periodString: String?,
    val lastUpdatedAt: String?,
) {

    /**
     * Missing numbers become 0 and missing strings become empty. `optOut` is inverted: null or
     * false gives `isOptIn` true, and only true gives false. A null `lastUpdatedAt` becomes
     * `Instant.DISTANT_PAST`; otherwise it goes through `toInstantFromNano`.
     */
    fun toVO(): TradingLeaderboardVO.UserRankVO {
        return TradingLeaderboardVO.UserRankVO(
            leagueType = LeagueType.entries.firstOrNull { it.name.equals(league, ignoreCase = true) } ?: LeagueType.NONE,
            rank = rank ?: 0,
            lastRank = lastRank ?: 0,
            dailyRankChange = dailyRankChange ?: 0,
            isOptIn = optOut != true,
            userProfileId = userProfileId ?: "",
            isProfileOpen = isProfileOpen.orFalse(),
            username = nickname ?: "",
            pnl = pnl?.toPrexNumber(PrexNumber.ZERO) ?: PrexNumber.ZERO,
            intervalType = IntervalType.entries.firstOrNull { it.name.equals(interval, ignoreCase = true) } ?: IntervalType.WEEKLY,
            isInfluencer = isInfluencer.orFalse(),
            periodString = periodString ?: "",
            lastUpdatedAt = lastUpdatedAt?.toInstantFromNano() ?: Instant.DISTANT_PAST
        )
    }
}

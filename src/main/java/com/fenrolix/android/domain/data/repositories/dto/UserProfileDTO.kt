/*
 * Holds a user's profile data, mostly as strings, flags and nullable fields, and maps its
 * performance section into UserProfileVO. Conversion runs top-down: PerformanceOverview.toVO maps
 * each PerformancePeriod, which maps each of its TopPnlPosition entries, turning numeric strings
 * into PrexNumber and period and side strings into enums. Social links, settings and notifications
 * have no mapping in this file and stay as plain data.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * Carries two Settings values, settings and mySettings, alongside isMyProfile; both are required
 * and non-null, unlike most other fields.
 */
data class UserProfileDTO(
    val nickname: String,
    val tier: String?,
    val weeklyLeaderboardRank: Int?,
    val tradedInLast7Days: Boolean?,
    val socialProfiles: List<Social>?,
    val settings: Settings,
    val mySettings: Settings,
    val isMyProfile: Boolean,
    val performanceOverview: PerformanceOverview?,
    val followersCount: Long,
    val followingCount: Long,
    val isFollowing: Boolean,
    val notifications: List<UserProfileNotification>?,
    val bombiePromotionCode: String?,
    val isInfluencer: Boolean?,
    val weeklyTop10Count: Int?,
){
    data class Social(
        val socialType: String,
        val iconUrl: String,
        val profileUrl: String,
    )

    data class Settings(
        val performanceVisibility: String,
        val tradeHistoryVisibility: String,
    )

    data class PerformanceOverview(
        val updatedAt: String,
        val bestPerformancePeriod: String,
        val performanceByPeriod: List<PerformancePeriod>,
    ){
        /**
         * selectedPeriod is always set to D3, whatever bestPerformancePeriod holds, so the VO
         * starts on that period.
         */
        fun toVO(): UserProfileVO.PerformanceOverview {
            return UserProfileVO.PerformanceOverview(
                updatedAt = updatedAt.toInstantFromNano(),
                bestPerformancePeriod = bestPerformancePeriod.toPeriod(),
                performanceByPeriod = performanceByPeriod.map { it.toVO() },
                selectedPeriod = UserProfileVO.Period.D3,
            )
        }

        data class PerformancePeriod(
            val period: String,
            val positionSize: String,
            val pnl: String,
            val pnlPct: String,
            val topPnlPositions: List<TopPnlPosition>,
        ){
            fun toVO(): UserProfileVO.PerformanceOverview.PerformancePeriod {
                val periodEnum = period.toPeriod()
                return UserProfileVO.PerformanceOverview.PerformancePeriod(
                    period = periodEnum,
                    positionSize = positionSize.toPrexNumber(PrexNumber.ZERO),
                    pnl = pnl.toPrexNumber(PrexNumber.ZERO),
                    pnlPct = pnlPct.toPrexNumber(PrexNumber.ZERO),
                    topPnlPositions = topPnlPositions.map { it.toVO() },
                )
            }

            data class TopPnlPosition(
                val symbol: String,
                val displayName: String,
                val side: String,
                val amount: String,
                val pnl: String,
                val pnlPct: String,
            ){
                fun toVO(): UserProfileVO.PerformanceOverview.PerformancePeriod.TopPnlPosition {
                    // The match ignores case, so "long" and "LONG" find the same entry if one has
                    // that name. A side that matches no entry name gives NONE instead of throwing.
                    val sideEnum = PositionSide.entries.firstOrNull { 
                        it.name.equals(side, ignoreCase = true) 
                    } ?: PositionSide.NONE
                    // displayName is not passed on, and amount stays an unparsed string, unlike
                    // pnl and pnlPct.
                    return UserProfileVO.PerformanceOverview.PerformancePeriod.TopPnlPosition(
                        symbol = symbol,
                        side = sideEnum,
                        amount = amount,
                        pnl = pnl.toPrexNumber(PrexNumber.ZERO),
                        pnlPct = pnlPct.toPrexNumber(PrexNumber.ZERO),
                    )
                }
            }
        }
    }

    data class UserProfileNotification(
        val notificationType: String,
        val enabled: Boolean,
    )
}

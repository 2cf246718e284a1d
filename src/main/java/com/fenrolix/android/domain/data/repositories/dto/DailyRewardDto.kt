/*
 * Nullable daily-reward data converts into DailyRewardVO through toVO. Each missing field is
 * replaced with a default, so the value object holds no nulls. Each reward item is converted by
 * its own toVO.
 */
package com.fenrolix.android.domain.data.repositories.dto

import androidx.annotation.Keep
import com.fenrolix.android.entities.dailyReward.DailyRewardVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import kotlinx.datetime.Instant

@Keep
data class DailyRewardDto(
    val reward: List<RewardItemDto>?,
    val startTime: String?,
    val endTime: String?,
    val hasParticipatedToday: Boolean?,
    val eventDurationInDays: Int?,
    val today: Int?
) {
    @Keep
    data class RewardItemDto(
        val day: Int?,
        val rewardAmount: String?
    ) {
        /**
         * A missing day becomes 0, and a missing amount becomes an empty string.
         */
        fun toVO() = DailyRewardVO.RewardItemVO(
            day = day ?: 0,
            rewardAmount = rewardAmount.orEmpty()
        )
    }

    /**
     * A null start or end time falls back to epoch second 0 rather than being parsed by
     * toInstantFromNano. A null reward list becomes empty, and the other nulls become false or 0.
     */
    fun toVO() = DailyRewardVO(
        reward = reward?.map { it.toVO() }.orEmpty(),
        startTime = startTime?.toInstantFromNano()
            ?: Instant.fromEpochSeconds(0),
        endTime = endTime?.toInstantFromNano()
            ?: Instant.fromEpochSeconds(0),
        hasParticipatedToday = hasParticipatedToday ?: false,
        eventDurationInDays = eventDurationInDays ?: 0,
        today = today ?: 0
    )
}

/*
 * Describes a daily reward event: its time window, each day's reward amount, its length in days,
 * the current day, and whether the user took part today.
 */
package com.fenrolix.android.entities.dailyReward

import kotlinx.datetime.Instant

data class DailyRewardVO(
    val reward: List<RewardItemVO>,
    val startTime: Instant,
    val endTime: Instant,
    val hasParticipatedToday: Boolean,
    val eventDurationInDays: Int,
    val today: Int,
) {
    data class RewardItemVO(
        val day: Int,
        val rewardAmount: String
    )
}

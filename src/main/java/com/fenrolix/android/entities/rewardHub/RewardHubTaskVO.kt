/*
 * Describes one reward hub task: its kind, claim status, texts, USDT reward amounts and time
 * bounds.
 */
package com.fenrolix.android.entities.rewardHub

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

/**
 * Every field has a placeholder default (NONE, blank text, NAN, DISTANT_PAST), so empty is built
 * from defaults alone.
 */
data class RewardHubTaskVO(
    val type: RewardHubTaskType = RewardHubTaskType.NONE,
    val status: RewardHubTaskStatus = RewardHubTaskStatus.NONE,
    val title: String = "",
    val body: String = "",
    val taskRewardUsdt: PrexNumber = PrexNumber.NAN,
    val rewardUsdt: PrexNumber = PrexNumber.NAN,
    val completedAt: Instant = Instant.DISTANT_PAST,
    val expiresAt: Instant = Instant.DISTANT_PAST
) {
    companion object {
        val empty: RewardHubTaskVO = RewardHubTaskVO()
    }
}

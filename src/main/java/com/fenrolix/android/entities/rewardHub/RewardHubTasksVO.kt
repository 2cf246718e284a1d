/*
 * Holds the reward hub task list and derives tooltip decisions from task statuses. The derived
 * values are lazy, so each is computed on first access and cached per instance.
 */
package com.fenrolix.android.entities.rewardHub

import com.fenrolix.android.entities.redDot.RedDotVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class RewardHubTasksVO(
    val maxRewardsUsdt: PrexNumber? = null,
    val tasks: List<RewardHubTaskVO> = emptyList(),
    val showGradientRewardHubToolTip: Boolean = true,
    val isFetched: Boolean = false,
    val redDotVO: RedDotVO = RedDotVO.empty,
) {
    /**
     * isEmpty ignores isFetched and redDotVO, and it needs the gradient flag left at its true
     * default.
     */
    val isEmpty: Boolean
        get() = maxRewardsUsdt == null && tasks.isEmpty() && showGradientRewardHubToolTip

    val hasClaimableTask: Boolean by lazy {
        tasks.any { it.status == RewardHubTaskStatus.CLAIMABLE }
    }

    val hasIncompletedTask: Boolean by lazy {
        tasks.any { it.status == RewardHubTaskStatus.INCOMPLETED }
    }

    /**
     * Example: with one INCOMPLETED task, no CLAIMABLE task and the flag true, the result is
     * GRADIENT; any CLAIMABLE task gives WHITE_TEXT.
     */
    val toolTipType: RewardHubToolTipType by lazy {
        if (showGradientRewardHubToolTip && hasIncompletedTask && !hasClaimableTask)
            RewardHubToolTipType.GRADIENT
        else
            RewardHubToolTipType.WHITE_TEXT
    }

    val taskIsTotalTradeVolume: Boolean by lazy {
        tasks.any { it.type == RewardHubTaskType.TOTAL_TRADE_VOLUME }
    }

    /**
     * An empty task list shows the text.
     */
    val showRewardHubNotiToolTipText: Boolean by lazy {
        /*
        수령 가능한 태스크가 있거나, 미완료 태스크가 있고 최대 리워드 금액이 있으면 text 를 보여주지 않는다.
         */
        !hasClaimableTask && (!hasIncompletedTask || maxRewardsUsdt == null)
    }

    companion object {
        val empty: RewardHubTasksVO = RewardHubTasksVO()
    }
}

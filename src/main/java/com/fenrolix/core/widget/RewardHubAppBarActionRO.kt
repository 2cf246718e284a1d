/*
 * Builds the display state for a reward hub action in an app bar from reward hub tasks, an
 * optional notification and a regulation type. The factory from first derives one task text, then
 * uses it to decide whether the tasks' tooltip type is kept. empty gives the default state with
 * the icon shown, the hub hidden and no text.
 */
package com.fenrolix.core.widget

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.entities.redDot.RedDotVO
import com.fenrolix.android.entities.rewardHub.RewardHubNotificationVO
import com.fenrolix.android.entities.rewardHub.RewardHubTasksVO
import com.fenrolix.android.entities.rewardHub.RewardHubToolTipType
import com.fenrolix.core.base.ResourceProvider

/**
 * Default values describe the resting state; only rewardHubTaskText has no default and must always
 * be passed.
 */
data class RewardHubAppBarActionRO(
    val showRewardHubIcon: Boolean = true,
    val showRewardHub: Boolean = false,
    val redDot: RedDotVO = RedDotVO.empty,
    val showRewardHubToolTip: Boolean = false,
    val rewardHubTaskText: String?,
    val toolTipType: RewardHubToolTipType = RewardHubToolTipType.INVISIBLE,
) {
    companion object {
        val empty = RewardHubAppBarActionRO(
            rewardHubTaskText = null,
        )

        fun from(
            tasks: RewardHubTasksVO,
            notification: RewardHubNotificationVO?,
            regulationType: RegulationType = RegulationType.NO_REGULATION
        ): RewardHubAppBarActionRO {
            // The text is computed before construction because toolTipType below depends on
            // whether it is null or empty.
            val rewardHubTaskText = makeRewardHubTaskText(tasks, notification)
            return RewardHubAppBarActionRO(
                showRewardHubIcon = !regulationType.isSpotOnlyRegulation(),
                showRewardHub = !tasks.isEmpty,
                redDot = tasks.redDotVO,
                showRewardHubToolTip = tasks.toolTipType != RewardHubToolTipType.INVISIBLE,
                rewardHubTaskText = rewardHubTaskText,
                // A task text replaces the tooltip unless the task is about total trade volume
                toolTipType = if (!tasks.taskIsTotalTradeVolume && rewardHubTaskText.isNotNullOrEmpty()) {
                    RewardHubToolTipType.INVISIBLE
                } else {
                    tasks.toolTipType
                },
            )
        }

        /**
         * Picks the first matching case in priority order: claimable task, then incompleted task
         * with a non-empty max reward, then notification text when flagged, else null. For
         * example, a task that is both claimable and incompleted yields the claim text even when a
         * max reward exists.
         */
        private fun makeRewardHubTaskText(
            tasks: RewardHubTasksVO,
            notification: RewardHubNotificationVO?
        ) = tasks
            .maxRewardsUsdt?.toUsdtAmountString()
            .let { max ->
                when {
                    tasks.hasClaimableTask -> ResourceProvider.getString(R.string.reward_hub_claim_reward)
                    // max is null when maxRewardsUsdt is null; orEmpty only satisfies the type,
                    // since the guard already requires a non-empty value.
                    tasks.hasIncompletedTask && max.isNotNullOrEmpty() -> ResourceProvider.getString(
                        R.string.reward_hub_get_up_to_usdt,
                        max.orEmpty(),
                    )
                    // A null notification gives null text here even when the flag is set.
                    tasks.showRewardHubNotiToolTipText -> notification?.text
                    else -> null
                }
            }
    }
}

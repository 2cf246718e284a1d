/*
 * Reward hub action that bundles a tasks value object with a notification value object. Both are
 * required and non-null, and as a data class it compares them structurally.
 */
package com.fenrolix.android.domain.domain.rewardHub

import com.fenrolix.android.entities.rewardHub.RewardHubNotificationVO
import com.fenrolix.android.entities.rewardHub.RewardHubTasksVO

data class CheckRewardHubTasksCompletedAction(
    val rewardHubTasksVO: RewardHubTasksVO,
    val rewardHubNotificationVO: RewardHubNotificationVO,
) : RewardHubAction()

/*
 * Reward hub state with the latest tasks and notification values; after clearing, the reducer also
 * produces it holding empty values.
 */
package com.fenrolix.android.domain.domain.rewardHub

import com.fenrolix.android.entities.rewardHub.RewardHubNotificationVO
import com.fenrolix.android.entities.rewardHub.RewardHubTasksVO

internal data class RewardHubTasksCheckedState(
    val rewardHubTasksVO: RewardHubTasksVO,
    val rewardHubNotificationVO: RewardHubNotificationVO,
) : RewardHubState()

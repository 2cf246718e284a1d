/*
 * Declares two parameterless suspend calls: one returns reward hub tasks and the other returns its
 * notification data.
 */
package com.fenrolix.android.domain.data.repositories

import com.fenrolix.android.entities.rewardHub.RewardHubNotificationVO
import com.fenrolix.android.entities.rewardHub.RewardHubTasksVO

interface RewardHubRepository {

    suspend fun getRewardhubTasks(): RewardHubTasksVO

    suspend fun getRewardHubNotification(): RewardHubNotificationVO
}

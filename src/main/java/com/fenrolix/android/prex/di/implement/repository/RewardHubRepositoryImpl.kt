/*
 * Exposes reward hub tasks and notifications by returning what the reward hub data source gives,
 * with no caching or mapping here.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.RewardHubRepository
import com.fenrolix.android.entities.rewardHub.RewardHubNotificationVO
import com.fenrolix.android.entities.rewardHub.RewardHubTasksVO
import com.fenrolix.android.prex.data.datasources.rest.RewardHubDataSource

class RewardHubRepositoryImpl(private val rewardHubDataSource: RewardHubDataSource) : RewardHubRepository {
    override suspend fun getRewardhubTasks(): RewardHubTasksVO {
        return rewardHubDataSource.getRewardHubTasks()
    }

    override suspend fun getRewardHubNotification(): RewardHubNotificationVO {
        return rewardHubDataSource.getRewardHubNotification()
    }
}

/*
 * Fetches reward hub tasks and notifications over REST, checks each response with the inherited
 * checkResponse, and converts the resulting DTO into its view object through the toVO extension.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.RewardHubNotificationDTO
import com.fenrolix.android.domain.data.repositories.dto.RewardHubTasksDTO
import com.fenrolix.android.domain.data.repositories.dto.toVO
import com.fenrolix.android.entities.rewardHub.RewardHubNotificationVO
import com.fenrolix.android.entities.rewardHub.RewardHubTasksVO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class RewardHubDataSource(private val prexRestApi: PrexRestApi) : BaseNetworkDataSource() {
    /**
     * The type argument names the DTO whose toVO extension turns the checked body into the tasks
     * view object.
     */
    suspend fun getRewardHubTasks(): RewardHubTasksVO = checkResponse<RewardHubTasksDTO>(prexRestApi.getRewardHubTasks()).toVO()
    suspend fun getRewardHubNotification(): RewardHubNotificationVO = checkResponse<RewardHubNotificationDTO>(prexRestApi.getRewardHubNotification()).toVO()
}

/*
 * Fetches the daily reward event from PrexRestApi and returns what checkResponse from
 * BaseNetworkDataSource yields for it, typed as DailyRewardDto.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.DailyRewardDto
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class EventNetworkDataSource(
    private val prexRestApi: PrexRestApi,
) : BaseNetworkDataSource() {

    suspend fun getDailyRewardEvent(): DailyRewardDto {
        return checkResponse(prexRestApi.getDailyReward())
    }
}

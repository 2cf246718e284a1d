/*
 * Fetches the daily reward event from the network on every call and maps it to its value object,
 * with no caching.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.EventRepository
import com.fenrolix.android.entities.dailyReward.DailyRewardVO
import com.fenrolix.android.prex.data.datasources.rest.EventNetworkDataSource

class EventRepositoryImpl(
    private val dataSource: EventNetworkDataSource
) : EventRepository {
    override suspend fun getDailyReward(): DailyRewardVO {
        return dataSource.getDailyRewardEvent().toVO()
    }
}

/*
 * Implements AverageCostRepository by passing the spot average cost update for a symbol and
 * account straight to AverageCostDataSource, with no caching or conversion of its own.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.prex.data.datasources.rest.AverageCostDataSource
import com.fenrolix.order.domain.averageCost.repository.AverageCostRepository

class AverageCostRepositoryImpl(
    private val averageCostDataSource: AverageCostDataSource
): AverageCostRepository {

    override suspend fun updateSpotAverageCost(symbol: String, accountId: String) {
        averageCostDataSource.updateSpotAverageCost(symbol, accountId)
    }
}

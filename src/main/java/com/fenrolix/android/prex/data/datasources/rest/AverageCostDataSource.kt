/*
 * Sends a spot average cost update: symbol becomes the DTO's currency and averageCost its
 * averageEntryPrice. The response goes through checkResponse, and nothing is returned.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.AverageCostRequestDTO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class AverageCostDataSource(private val prexRestApi: PrexRestApi) : BaseNetworkDataSource() {

    suspend fun updateSpotAverageCost(symbol: String, averageCost: String) {
        val dto = AverageCostRequestDTO(
            currency = symbol,
            averageEntryPrice = averageCost,
        )
        val response = prexRestApi.putSpotAverageCost(body = dto)
        checkResponse(response)
    }
}

/*
 * Forwards requests to add to an existing position to the trade network data source, through
 * either a per-index call or a one-way order submission.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource
import com.fenrolix.order.domain.addposition.data.dto.AddPositionRequestDto
import com.fenrolix.order.domain.addposition.repository.AddPositionRepository
import com.fenrolix.order.domain.open.data.dto.OneWayPositionOrderRequestDto
import com.fenrolix.order.entities.addposition.AddPositionResponseVO

class AddPositionRepositoryImpl(private val tradeNetworkDataSource: TradeNetworkDataSource) : AddPositionRepository {

    /**
     * positionIndex selects which position on the symbol to add to, and the data source's response
     * is returned unchanged.
     */
    override suspend fun addPositionMultiPosition(
        symbol: String,
        positionIndex: Int,
        request: AddPositionRequestDto
    ): AddPositionResponseVO = tradeNetworkDataSource.addPosition(symbol, positionIndex, request)

    override suspend fun addPositionOneWay(
        symbol: String,
        request: OneWayPositionOrderRequestDto
    ) {
        // Goes through the V2 one-way order call and returns nothing, so callers see only
        // completion or a thrown exception.
        tradeNetworkDataSource.orderSubmitV2OneWayMode(symbol, request)
    }
}

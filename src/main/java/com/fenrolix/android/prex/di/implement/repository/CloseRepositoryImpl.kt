/*
 * Implements CloseRepository by forwarding each close request to TradeNetworkDataSource. Those
 * data source methods already return ClosePositionVO or PositionCloseAllResponseVO, so no mapping
 * happens here. The methods split by position mode: multi-position calls pass a symbol plus a
 * position index, one-way calls pass only the symbol, and close-all calls pass only a request
 * body. No exceptions are caught, so network errors reach the caller.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.entities.close.PositionCloseAllResponseVO
import com.fenrolix.android.entities.position.ClosePositionVO
import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource
import com.fenrolix.order.domain.close.data.dto.CloseAllMultiPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.CloseAllOneWayPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.CloseMultiPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.CloseOneWayPositionRequestDto
import com.fenrolix.order.domain.close.data.dto.PartialClosePositionRequestDto
import com.fenrolix.order.domain.close.repository.CloseRepository

internal class CloseRepositoryImpl(
    private val tradeNetworkDataSource: TradeNetworkDataSource,
) : CloseRepository {
    /**
     * Routes to the V2 close endpoint, where index picks which of the symbol's positions is
     * closed.
     */
    override suspend fun closeMultiPosition(
        symbol: String,
        index: Int,
        request: CloseMultiPositionRequestDto
    ): ClosePositionVO =
        tradeNetworkDataSource.positionCloseV2(symbol, index, request)

    /**
     * No index is passed here, unlike closeMultiPosition.
     */
    override suspend fun closeOneWayPosition(
        symbol: String,
        request: CloseOneWayPositionRequestDto
    ): ClosePositionVO =
        tradeNetworkDataSource.positionCloseV2OneWayMode(symbol, request)

    /**
     * Takes the same symbol and index pair as closeMultiPosition.
     */
    override suspend fun closePartialPositions(
        symbol: String,
        index: Int,
        request: PartialClosePositionRequestDto
    ): ClosePositionVO =
        tradeNetworkDataSource.closePartialPositions(symbol, index, request)

    /**
     * Takes no symbol, so the request DTO alone decides what gets closed.
     */
    override suspend fun closeAllMultiPosition(request: CloseAllMultiPositionRequestDto): PositionCloseAllResponseVO =
        tradeNetworkDataSource.closeAllPosition(request)

    /**
     * This is the one-way counterpart of closeAllMultiPosition.
     */
    override suspend fun closeAllOneWayPosition(request: CloseAllOneWayPositionRequestDto): PositionCloseAllResponseVO =
        tradeNetworkDataSource.closeAllPositionOneWayMode(request)
}

/*
 * Implements OrderRepository as a thin pass-through to TradeNetworkDataSource. Each suspend method
 * hands the caller's token and request DTO, plus an order id where one is taken, to one
 * data-source call and returns that call's result unchanged. No mapping, caching or error handling
 * happens here, so any exception the data source throws reaches the caller. The class holds no
 * state beyond the injected data source, so calls need no particular order.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.entities.holding.ConditionalHoldingVO
import com.fenrolix.android.entities.holding.HoldingVO
import com.fenrolix.android.entities.position.OpenOrderListVO
import com.fenrolix.android.entities.position.OpenOrderVO
import com.fenrolix.android.entities.position.OpenPositionVO
import com.fenrolix.android.entities.position.OrderCancelSuccessVO
import com.fenrolix.android.entities.tpsl.PendingOrderTpSlResultVO
import com.fenrolix.android.prex.data.datasources.rest.TradeNetworkDataSource
import com.fenrolix.order.domain.open.data.dto.ConditionalOrderTpSlOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.ConditionalSpotOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.MultiPositionConditionalOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.MultiPositionOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.OneWayConditionalOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.OneWayPositionOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.OneWayTpSlRequestDto
import com.fenrolix.order.domain.open.data.dto.OrderCancelRequestDto
import com.fenrolix.order.domain.open.data.dto.SpotOrderSubmitRequestDto
import com.fenrolix.order.domain.open.repository.OrderRepository

class OrderRepositoryImpl(
    private val tradeNetworkDataSource: TradeNetworkDataSource
) : OrderRepository {
    /**
     * The multi-position submit goes to orderSubmitV2, whose result is already an OpenPositionVO
     * and is returned as is.
     */
    override suspend fun submitMultiPositionOrder(
        token: String,
        request: MultiPositionOrderRequestDto,
    ): OpenPositionVO {
        return tradeNetworkDataSource.orderSubmitV2(token, request)
    }

    /**
     * The one-way submit returns Unit, so whatever orderSubmitV2OneWayMode gives back is dropped.
     * Callers learn of success only because the call returns without throwing.
     */
    override suspend fun submitOneWayPositionOrder(
        token: String,
        request: OneWayPositionOrderRequestDto
    ): Unit {
        tradeNetworkDataSource.orderSubmitV2OneWayMode(token, request)
    }

    override suspend fun submitMultiPositionConditionalOrder(
        token: String,
        request: MultiPositionConditionalOrderRequestDto
    ): OpenOrderListVO {
        return tradeNetworkDataSource.conditionalOrderV2(token, request)
    }

    override suspend fun submitOneWayConditionalOrder(
        token: String,
        request: OneWayConditionalOrderRequestDto
    ): OpenOrderListVO {
        return tradeNetworkDataSource.conditionalOrderV2OneWayMode(token, request)
    }

    /**
     * This calls the same conditionalOrderV2 method with the same DTO type as
     * submitMultiPositionConditionalOrder. This layer therefore does not tell TP/SL and
     * conditional requests apart; any difference lies in the request's contents.
     */
    override suspend fun submitMultiPositionTpSlOrder(
        token: String,
        request: MultiPositionConditionalOrderRequestDto
    ): OpenOrderListVO {
        return tradeNetworkDataSource.conditionalOrderV2(token, request)
    }

    /**
     * Unlike the multi-position TP/SL path, the one-way variant uses its own data-source call and
     * yields a single OpenOrderVO rather than a list.
     */
    override suspend fun submitOneWayTpSlOrder(
        token: String,
        request: OneWayTpSlRequestDto
    ): OpenOrderVO {
        return tradeNetworkDataSource.tpslOrderOneWayMode(token, request)
    }

    /**
     * The conditional spot path returns a ConditionalHoldingVO, not an order list like the
     * position-based conditional calls.
     */
    override suspend fun conditionalSpotOrder(
        token: String,
        request: ConditionalSpotOrderRequestDto
    ): ConditionalHoldingVO {
        return tradeNetworkDataSource.conditionalSpotOrder(token, request)
    }

    /**
     * The order id is passed alongside the cancel request DTO rather than inside it, and both go
     * through to the data source.
     */
    override suspend fun orderCancel(
        token: String,
        orderId: String,
        request: OrderCancelRequestDto
    ): OrderCancelSuccessVO {
        return tradeNetworkDataSource.orderCancel(token, orderId, request)
    }

    /**
     * Forwards to the data source's putConditionalOrderTpSlOrder with the pending order's id and
     * the TP/SL request, returning its result directly.
     */
    override suspend fun pendingOrderTpSlOrder(
        token: String,
        orderId: String,
        request: ConditionalOrderTpSlOrderRequestDto
    ): PendingOrderTpSlResultVO {
        return tradeNetworkDataSource.putConditionalOrderTpSlOrder(token, orderId, request)
    }

    override suspend fun spotOrderSubmit(
        token: String,
        request: SpotOrderSubmitRequestDto
    ): HoldingVO {
        return tradeNetworkDataSource.spotOrderSubmitV2(token, request)
    }
}

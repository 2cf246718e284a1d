/*
 * Declares the suspend calls the order domain uses to cancel an order and to submit spot,
 * conditional, one-way, multi-position and TpSl orders. Each call takes a request DTO and, except
 * one, returns a view object. Eight of the ten calls are keyed by a caller-supplied requestId,
 * while the cancel and pending-order TpSl calls are keyed by orderId and symbol.
 */
package com.fenrolix.order.domain.open.repository

import com.fenrolix.android.entities.holding.ConditionalHoldingVO
import com.fenrolix.android.entities.holding.HoldingVO
import com.fenrolix.android.entities.position.OpenOrderListVO
import com.fenrolix.android.entities.position.OpenOrderVO
import com.fenrolix.android.entities.position.OpenPositionVO
import com.fenrolix.android.entities.position.OrderCancelSuccessVO
import com.fenrolix.android.entities.tpsl.PendingOrderTpSlResultVO
import com.fenrolix.order.domain.open.data.dto.ConditionalOrderTpSlOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.ConditionalSpotOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.MultiPositionConditionalOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.MultiPositionOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.OneWayConditionalOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.OneWayPositionOrderRequestDto
import com.fenrolix.order.domain.open.data.dto.OneWayTpSlRequestDto
import com.fenrolix.order.domain.open.data.dto.OrderCancelRequestDto
import com.fenrolix.order.domain.open.data.dto.SpotOrderSubmitRequestDto

interface OrderRepository {
    /**
     * The parameter order here is symbol before orderId, but pendingOrderTpSlOrder takes orderId
     * first, so positional call sites must follow each signature.
     */
    suspend fun orderCancel(symbol: String, orderId: String, req: OrderCancelRequestDto): OrderCancelSuccessVO
    suspend fun spotOrderSubmit(requestId: String, req: SpotOrderSubmitRequestDto): HoldingVO
    suspend fun conditionalSpotOrder(requestId: String, req: ConditionalSpotOrderRequestDto): ConditionalHoldingVO
    /**
     * This is the only submit call that returns Unit, so callers get no view object back and can
     * only treat a normal return as success.
     */
    suspend fun submitOneWayPositionOrder(requestId: String, req: OneWayPositionOrderRequestDto)
    suspend fun submitOneWayTpSlOrder(requestId: String, req: OneWayTpSlRequestDto): OpenOrderVO
    suspend fun pendingOrderTpSlOrder(
        orderId: String,
        symbol: String,
        req: ConditionalOrderTpSlOrderRequestDto,
    ): PendingOrderTpSlResultVO
    suspend fun submitMultiPositionOrder(requestId: String, req: MultiPositionOrderRequestDto): OpenPositionVO
    /**
     * This call takes the same request type as submitMultiPositionConditionalOrder, so which
     * operation runs depends on the method chosen, not on the DTO.
     */
    suspend fun submitMultiPositionTpSlOrder(requestId: String, req: MultiPositionConditionalOrderRequestDto): OpenOrderListVO
    suspend fun submitOneWayConditionalOrder(
        requestId: String,
        req: OneWayConditionalOrderRequestDto,
    ): OpenOrderListVO
    suspend fun submitMultiPositionConditionalOrder(
        requestId: String,
        req: MultiPositionConditionalOrderRequestDto,
    ): OpenOrderListVO
}

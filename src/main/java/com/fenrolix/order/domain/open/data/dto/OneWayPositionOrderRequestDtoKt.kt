/*
 * Maps perpetual market orders and add-position requests onto the one-way position request DTO.
 * Both mappers copy ids and timestamps, stringify price and sizes, take reference server and
 * client timestamps from the supplied WebSocket timestamp, and label the side through a private
 * helper.
 */
@file:JvmName("OneWayPositionOrderRequestDtoKt")

package com.fenrolix.order.domain.open.data.dto

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.timestamp.WebSocketTimestampVO
import com.fenrolix.order.entities.addposition.AddPositionRequestVO
import com.fenrolix.order.entities.open.perp.PerpetualMarketOrderRequestVO

/**
 * Keeps the order's own leverage and reduceOnly flag; a null amount or qty stays null, so only the
 * sizes the source set reach the DTO.
 */
internal fun PerpetualMarketOrderRequestVO.toOneWayDto(
    webSocketTimestamp: WebSocketTimestampVO,
): OneWayPositionOrderRequestDto = OneWayPositionOrderRequestDto(
    requestId = requestId,
    timestamp = timestamp,
    leverage = leverage,
    side = side.getDto(),
    price = price.toString(),
    amount = amount?.toString(),
    qty = qty?.toString(),
    refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
    refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
    reduceOnly = reduceOnly,
    attribution = orderAttributionType.toAttributionString(),
)

/**
 * Adding to a position never sends leverage and always marks the request as not reduce-only,
 * whatever the source holds.
 */
internal fun AddPositionRequestVO.toOneWayDto(
    webSocketTimestamp: WebSocketTimestampVO,
): OneWayPositionOrderRequestDto = OneWayPositionOrderRequestDto(
    requestId = requestId,
    timestamp = timestamp,
    leverage = null,
    side = side.getDto(),
    price = price.toString(),
    amount = amount?.toString(),
    qty = qty?.toString(),
    refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
    refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
    reduceOnly = false,
    attribution = orderAttributionType.toAttributionString(),
)

/**
 * The when has no else branch, so adding an OrderSide value stops compilation until it gets a
 * label here; a buy becomes Long and a sell becomes Short.
 */
private fun OrderSide.getDto(): String {
    return when (this) {
        OrderSide.ORDER_SIDE_BUY -> "Long"
        OrderSide.ORDER_SIDE_SELL -> "Short"
        OrderSide.ORDER_SIDE_INVALID -> "Invalid"
    }
}

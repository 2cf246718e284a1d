/*
 * Converts a perpetual conditional order request into the one-way request shape. It also stamps
 * the request with the server and client reference times taken from a websocket timestamp.
 */
package com.fenrolix.order.domain.open.data.dto

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.timestamp.WebSocketTimestampVO
import com.fenrolix.android.entities.toName
import com.fenrolix.order.entities.open.perp.PerpetualConditionalOrderRequestVO

/**
 * Copies the ids, leverage and reduceOnly unchanged. Amount, qty and price become strings, with
 * null staying null. The entity's price fills triggerPrice and its dateTime fills
 * triggerTimestamp.
 */
internal fun PerpetualConditionalOrderRequestVO.toOneWayDto(
    webSocketTimestamp: WebSocketTimestampVO
): OneWayConditionalOrderRequestDto {
    return OneWayConditionalOrderRequestDto(
        requestId = requestId,
        timestamp = timestamp,
        leverage = leverage,
        side = side.toName(),
        amount = amount?.toString(),
        qty = qty?.toString(),
        triggerPrice = price?.toString(),
        triggerDirection = direction?.toDto(),
        triggerTimestamp = dateTime,
        refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
        refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
        reduceOnly = reduceOnly,
        attribution = orderAttributionType.toAttributionString()
    )
}

/**
 * The exhaustive when means adding a direction constant will not compile until it gets a wire name
 * here.
 */
private fun ConditionalOrderTriggerDirection.toDto(): String {
    return when (this) {
        ConditionalOrderTriggerDirection.UP -> "Up"
        ConditionalOrderTriggerDirection.DOWN -> "Down"
        ConditionalOrderTriggerDirection.NO_DIRECTION -> "NoDirection"
    }
}

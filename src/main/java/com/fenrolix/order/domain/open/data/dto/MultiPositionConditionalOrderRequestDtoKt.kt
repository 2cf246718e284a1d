/*
 * Builds multi-position conditional order request DTOs either from a perpetual open order or from
 * a PositionTpSlRequestVO close request. Both mappers copy the server and client values of the
 * given WebSocket timestamp into the reference fields. Both convert the side with toName and the
 * attribution type with toAttributionString, and both wrap the trigger in a one-element orders
 * list. Private helpers turn the action and trigger-direction enums into the capitalised strings
 * the DTO carries.
 */
package com.fenrolix.order.domain.open.data.dto

import com.fenrolix.android.entities.ConditionalOrderAction
import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.timestamp.WebSocketTimestampVO
import com.fenrolix.android.entities.toName
import com.fenrolix.android.entities.tpsl.PositionTpSlRequestVO
import com.fenrolix.order.entities.open.perp.PerpetualConditionalOrderRequestVO

/**
 * Open path: leverage is passed through, slot is left null, and dateTime becomes the trigger
 * timestamp.
 */
internal fun PerpetualConditionalOrderRequestVO.toMultiPositionDto(
    webSocketTimestamp: WebSocketTimestampVO,
): MultiPositionConditionalOrderRequestDto {
    // Price and direction are optional on the source, so a missing one becomes a null trigger
    // field rather than an error.
    val priceStr = price?.toString()
    val directionStr = direction?.toDto()

    return MultiPositionConditionalOrderRequestDto(
        requestId = requestId,
        timestamp = timestamp,
        leverage = leverage,
        slot = null,
        side = side.toName(),
        action = ConditionalOrderAction.OPEN.toDto(),
        amount = amount?.toString(),
        qty = qty?.toString(),
        orders = listOf(
            MultiPositionConditionalOrderRequestDto.OrderDto(
                triggerPrice = priceStr,
                triggerDirection = directionStr,
                triggerTimestamp = dateTime,
            )
        ),
        refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
        refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
        attribution = orderAttributionType.toAttributionString(),
    )
}

/**
 * Close path: slot identifies the position, while leverage, amount, qty and trigger timestamp are
 * null; trigger price and direction are always filled.
 */
internal fun PositionTpSlRequestVO.toMultiPositionDto(
    webSocketTimestamp: WebSocketTimestampVO,
): MultiPositionConditionalOrderRequestDto {
    return MultiPositionConditionalOrderRequestDto(
        requestId = requestId,
        timestamp = timestamp,
        leverage = null,
        slot = slot,
        side = side.toName(),
        action = ConditionalOrderAction.CLOSE.toDto(),
        amount = null,
        qty = null,
        orders = listOf(
            MultiPositionConditionalOrderRequestDto.OrderDto(
                triggerPrice = triggerPrice.toString(),
                triggerDirection = triggerDirection.toDto(),
                triggerTimestamp = null,
            )
        ),
        refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
        refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
        attribution = orderAttributionType.toAttributionString(),
    )
}

/**
 * Maps each action constant to its wire string, so CLOSE becomes "Close". Because the when is
 * exhaustive, a new constant will not compile until it is mapped here.
 */
private fun ConditionalOrderAction.toDto(): String {
    return when (this) {
        ConditionalOrderAction.OPEN -> "Open"
        ConditionalOrderAction.CLOSE -> "Close"
        ConditionalOrderAction.INVALID -> "Invalid"
    }
}

/**
 * Uses the same pattern for trigger directions; NO_DIRECTION becomes the single token
 * "NoDirection".
 */
private fun ConditionalOrderTriggerDirection.toDto(): String {
    return when (this) {
        ConditionalOrderTriggerDirection.UP -> "Up"
        ConditionalOrderTriggerDirection.DOWN -> "Down"
        ConditionalOrderTriggerDirection.NO_DIRECTION -> "NoDirection"
    }
}

/*
 * Maps a position TpSl request onto its one-way DTO, stringifying the trigger price and taking
 * reference timestamps from the given WebSocket timestamp.
 */
@file:JvmName("OneWayTpSlRequestDtoKt")

package com.fenrolix.order.domain.open.data.dto

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.timestamp.WebSocketTimestampVO
import com.fenrolix.android.entities.tpsl.PositionTpSlRequestVO
import com.fenrolix.android.entities.toName

/**
 * The side is named by the shared toName helper, not by the Long and Short labels that the
 * position mappers use.
 */
internal fun PositionTpSlRequestVO.toOneWayDto(
    webSocketTimestamp: WebSocketTimestampVO,
): OneWayTpSlRequestDto = OneWayTpSlRequestDto(
    requestId = requestId,
    timestamp = timestamp,
    side = side.toName(),
    triggerPrice = triggerPrice.toString(),
    triggerDirection = triggerDirection.toDto(),
    refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
    refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
    attribution = orderAttributionType.toAttributionString(),
)

/**
 * The when covers all three trigger directions with no else, so a new direction fails compilation
 * until it is given a label here.
 */
private fun ConditionalOrderTriggerDirection.toDto(): String {
    return when (this) {
        ConditionalOrderTriggerDirection.UP -> "Up"
        ConditionalOrderTriggerDirection.DOWN -> "Down"
        ConditionalOrderTriggerDirection.NO_DIRECTION -> "NoDirection"
    }
}

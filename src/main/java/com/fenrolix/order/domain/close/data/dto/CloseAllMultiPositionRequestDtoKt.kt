/*
 * Turns a PositionCloseAllRequestVO into a CloseAllMultiPositionRequestDto. It copies the request
 * id and timestamp, stamps the payload with the reference timestamps from the supplied
 * WebSocketTimestampVO, and orders the positions before mapping each one to an item.
 */
@file:JvmName("CloseAllMultiPositionRequestDtoKt")

package com.fenrolix.order.domain.close.data.dto

import com.fenrolix.android.entities.close.PositionCloseAllRequestVO
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.timestamp.WebSocketTimestampVO
import com.fenrolix.android.entities.toName

fun PositionCloseAllRequestVO.toMultiPositionDto(
    webSocketTimestamp: WebSocketTimestampVO,
): CloseAllMultiPositionRequestDto {
    // The server and client reference timestamps are converted with toString. Positions are sorted
    // ascending by qtyInBaseCurrency, so quantities 5, 1, 3 produce items in the order 1, 3, 5.
    // The sort is stable, so ties keep their input order.
    return CloseAllMultiPositionRequestDto(
        requestId = requestId,
        timestamp = timestamp,
        refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
        refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
        positions = positions
            .sortedBy { it.qtyInBaseCurrency }
            .map {
                // Side becomes its name via toName and price becomes a string, while symbol and
                // slot pass through unchanged.
                CloseAllMultiPositionRequestDto.ItemDto(
                    symbol = it.symbol,
                    slot = it.slot,
                    side = it.side.toName(),
                    price = it.price.toString(),
                )
            },
        attribution = orderAttributionType.toAttributionString(),
    )
}

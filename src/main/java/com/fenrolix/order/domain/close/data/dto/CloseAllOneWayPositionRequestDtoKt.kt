/*
 * Turns a close-all request into the one-way close-all DTO by splitting its positions into two
 * lists by position type. Normal positions become plain items. Launch and Manual positions become
 * airdrop items that also carry their slot. Positions of any other type land in neither list. Both
 * lists run from smallest to largest base-currency quantity. The WebSocket timestamp pair becomes
 * string reference timestamps next to the request's own id and timestamp.
 */
package com.fenrolix.order.domain.close.data.dto

import com.fenrolix.android.entities.close.ClosePositionItemVO
import com.fenrolix.android.entities.close.PositionCloseAllRequestVO
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.entities.timestamp.WebSocketTimestampVO
import com.fenrolix.android.entities.toName

internal fun PositionCloseAllRequestVO.toOneWayDto(
    webSocketTimestamp: WebSocketTimestampVO,
): CloseAllOneWayPositionRequestDto {
    // sortedBy is stable, so positions with equal qtyInBaseCurrency keep their input order.
    val symbols = positions
        .filter {
            it.positionType == PositionType.Normal
        }
        .sortedBy { it.qtyInBaseCurrency }
        .map { pos ->
            CloseAllOneWayPositionRequestDto.ItemDto(
                symbol = pos.symbol,
                side = pos.side.toName(),
                price = pos.price.toString()
            )
        }
    val airdropItems = positions
        .filter {
            // Only airdrop items keep the slot, so Launch and Manual positions with the same
            // symbol stay distinct.
            it.positionType == PositionType.Launch || it.positionType == PositionType.Manual
        }
        .sortedBy { it.qtyInBaseCurrency }
        .map { pos: ClosePositionItemVO ->
            CloseAllOneWayPositionRequestDto.AirdropItemDto(
                symbol = pos.symbol,
                slot = pos.slot,
                side = pos.side.toName(),
                price = pos.price.toString()
            )
        }

    // An empty positions list still builds a request, with both lists empty.
    return CloseAllOneWayPositionRequestDto(
        requestId = requestId,
        timestamp = timestamp,
        refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
        refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
        positions = symbols,
        airdropPositions = airdropItems,
        attribution = orderAttributionType.toAttributionString()
    )
}

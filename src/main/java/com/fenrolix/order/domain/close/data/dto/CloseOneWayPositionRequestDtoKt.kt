/*
 * Maps a position-close request onto the one-way DTO, field for field as the multi-position
 * mapping does.
 */
package com.fenrolix.order.domain.close.data.dto

import com.fenrolix.android.entities.close.PositionCloseRequestVO
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.timestamp.WebSocketTimestampVO
import com.fenrolix.android.entities.toName

/**
 * Both reference timestamps come from the WebSocket timestamp argument, not the request, so the
 * caller supplies them at send time.
 */
internal fun PositionCloseRequestVO.toCloseOneWayPositionDto(
    webSocketTimestamp: WebSocketTimestampVO
) = CloseOneWayPositionRequestDto(
    requestId = requestId,
    timestamp = timestamp,
    side = side.toName(),
    price = price.toString(),
    refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
    refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
    attribution = orderAttributionType.toAttributionString(),
)

/*
 * Maps a partial close value object into its request DTO. Its own fields are copied straight
 * across, and reference timestamps are added from a WebSocket timestamp.
 */
package com.fenrolix.order.domain.close.data.dto

import com.fenrolix.android.entities.asset.PositionPartialCloseRequestVO
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.timestamp.WebSocketTimestampVO

/**
 * Both reference timestamps come from the caller's WebSocket timestamp and are turned into Strings
 * with toString. Attribution is converted from the order attribution type.
 */
fun PositionPartialCloseRequestVO.toDto(webSocketTimestamp: WebSocketTimestampVO) =
    PartialClosePositionRequestDto(
        requestId = requestId,
        timestamp = timestamp,
        price = price,
        size = size,
        refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
        refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
        attribution = orderAttributionType.toAttributionString()
    )

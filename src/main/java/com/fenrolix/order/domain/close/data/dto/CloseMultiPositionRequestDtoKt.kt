/*
 * Maps a single position-close request onto the multi-position DTO, turning side, price and both
 * WebSocket timestamps into strings.
 */
package com.fenrolix.order.domain.close.data.dto

import com.fenrolix.android.entities.close.PositionCloseRequestVO
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.timestamp.WebSocketTimestampVO
import com.fenrolix.android.entities.toName

/**
 * Side goes through toName and price through toString, so the text the DTO carries depends on
 * those two conversions; attribution comes from the request's attribution type.
 */
internal fun PositionCloseRequestVO.toCloseMultiPositionDto(
    webSocketTimestamp: WebSocketTimestampVO
) = CloseMultiPositionRequestDto(
    requestId = requestId,
    timestamp = timestamp,
    side = side.toName(),
    price = price.toString(),
    refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
    refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
    attribution = orderAttributionType.toAttributionString(),
)

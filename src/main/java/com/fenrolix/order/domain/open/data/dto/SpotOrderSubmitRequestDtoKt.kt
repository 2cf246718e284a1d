/*
 * Maps a spot market order request to its submission DTO, turning numbers into strings and adding
 * the server and client timestamps from the given WebSocket timestamp.
 */
package com.fenrolix.order.domain.open.data.dto

import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.timestamp.WebSocketTimestampVO
import com.fenrolix.android.entities.toSpotName
import com.fenrolix.order.entities.open.spot.SpotMarketOrderRequestVO

/**
 * Each number is formatted with useComma = false, which requests output without commas; a null
 * amount or qty stays null.
 */
fun SpotMarketOrderRequestVO.toDto(
    webSocketTimestamp: WebSocketTimestampVO,
): SpotOrderSubmitRequestDto = SpotOrderSubmitRequestDto(
    requestId = requestId,
    timestamp = timestamp,
    side = side.toSpotName(),
    price = price.toString(useComma = false),
    amount = amount?.toString(useComma = false),
    qty = qty?.toString(useComma = false),
    refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
    refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
    attribution = orderAttributionType.toAttributionString()
)

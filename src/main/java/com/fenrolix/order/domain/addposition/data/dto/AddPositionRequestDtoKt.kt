/*
 * Converts an add-position value object into its request DTO, turning numeric fields into strings
 * and adding server and client reference timestamps from a web-socket timestamp.
 */
package com.fenrolix.order.domain.addposition.data.dto

import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.timestamp.WebSocketTimestampVO
import com.fenrolix.android.entities.toName
import com.fenrolix.order.entities.addposition.AddPositionRequestVO

/**
 * A null amount or qty stays null rather than becoming the text "null", since toString is called
 * only through a safe call.
 */
fun AddPositionRequestVO.toDto(
    webSocketTimestamp: WebSocketTimestampVO,
): AddPositionRequestDto = AddPositionRequestDto(
    requestId = requestId,
    timestamp = timestamp,
    leverage = leverage,
    side = side.toName(),
    price = price.toString(),
    amount = amount?.toString(),
    qty = qty?.toString(),
    refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
    refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
    attribution = orderAttributionType.toAttributionString(),
)

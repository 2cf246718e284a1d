/*
 * Builds the string-based instant flip request from its value object. The caller supplies a web
 * socket timestamp, whose server and client times are sent as the reference timestamps. The
 * function is internal, so only this module can call it.
 */
@file:JvmName("InstantFlipRequestDtoKt")

package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.asset.InstantFlipRequestVO
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.timestamp.WebSocketTimestampVO
import com.fenrolix.android.entities.toName

internal fun InstantFlipRequestVO.toDto(
    webSocketTimestamp: WebSocketTimestampVO
): InstantFlipRequestDto {
    return InstantFlipRequestDto(
        requestId = requestId,
        timestamp = timestamp,
        side = side.toName(),
        price = price.toString(),
        refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
        refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
        attribution = orderAttributionType.toAttributionString()
    )
}

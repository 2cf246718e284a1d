/*
 * Builds the order request DTO from two different request view objects. Each result is stamped
 * with the server and client times from a WebSocketTimestampVO and with the order's attribution
 * string.
 */
@file:JvmName("MultiPositionOrderRequestDtoKt")

package com.fenrolix.order.domain.open.data.dto

import com.fenrolix.android.entities.toName
import com.fenrolix.android.entities.order.OrderSubmitV2RequestVO
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.timestamp.WebSocketTimestampVO
import com.fenrolix.order.entities.open.perp.PerpetualMarketOrderRequestVO

/**
 * Typed fields become text here: side goes through toName and numbers through toString, while a
 * null amount, qty or stop-loss ratio stays null.
 */
internal fun PerpetualMarketOrderRequestVO.toMultiPositionDto(webSocketTimestamp: WebSocketTimestampVO) = MultiPositionOrderRequestDto(
    requestId = requestId,
    timestamp = timestamp,
    leverage = leverage,
    side = side.toName(),
    price = price.toString(),
    amount = amount?.toString(),
    qty = qty?.toString(),
    autoSlTriggerPriceRatio = autoSlPriceRatio?.toString(),
    refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
    refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
    attribution = orderAttributionType.toAttributionString(),
)
/**
 * Side, price, amount, qty and the stop-loss ratio already have the DTO's types and are copied
 * unchanged, so only the timestamps and attribution are converted.
 */
internal fun OrderSubmitV2RequestVO.toDto(
    webSocketTimestamp: WebSocketTimestampVO
) = MultiPositionOrderRequestDto(
    requestId = requestId,
    timestamp = timestamp,
    leverage = leverage,
    side = side,
    price = price,
    amount = amount,
    qty = qty,
    autoSlTriggerPriceRatio = autoSlTriggerPriceRatio,
    refServerTimestamp = webSocketTimestamp.serverTimestamp.toString(),
    refClientTimestamp = webSocketTimestamp.clientTimestamp.toString(),
    attribution = orderAttributionType.toAttributionString(),
)

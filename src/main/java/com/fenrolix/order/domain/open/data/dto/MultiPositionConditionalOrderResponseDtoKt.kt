/*
 * Turns a parsed conditional-order response into OpenOrderListVO and OpenOrderItemVO. toVO
 * converts each order through toOpenOrderVO. That function fills missing text with empty strings
 * and a missing slot or leverage with -1. It turns the side, action and trigger direction strings
 * into enums through three private case-insensitive lookups, each of which falls back to an
 * invalid or no-direction value.
 */
@file:JvmName("MultiPositionConditionalOrderResponseDtoKt")

package com.fenrolix.order.domain.open.data.dto

import com.fenrolix.android.entities.ConditionalOrderAction
import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.position.OpenOrderItemVO
import com.fenrolix.android.entities.position.OpenOrderListVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull

/**
 * A null orders list becomes an empty list and a null timestamp an empty string, so this function
 * never returns null for either field.
 */
internal fun MultiPositionConditionalOrderResponseDto.toVO(): OpenOrderListVO {
    return OpenOrderListVO(
        orders = orders?.map { order ->
            order.toOpenOrderVO()
        } ?: emptyList(),
        timestamp = timestamp ?: ""
    )
}
/**
 * A null amount or size stays null, whereas triggerPrice is passed to toPrexNumber even when it is
 * null.
 */
internal fun MultiPositionConditionalOrderResponseDto.Order.toOpenOrderVO(): OpenOrderItemVO {
    return OpenOrderItemVO(
        orderId = orderId ?: "",
        symbol = symbol ?: "",
        slot = slot ?: -1,
        leverage = leverage ?: -1,
        side = orderSide(side),
        amount = amount?.toPrexNumberOrNull(),
        size = size?.toPrexNumberOrNull(),
        action = conditionalOrderAction(action),
        triggerPrice = triggerPrice.toPrexNumber(),
        direction = triggerDirection(triggerDirection)
    )
}

/**
 * Matching is case-insensitive, so "LONG" or "Long" gives ORDER_SIDE_BUY, while null or any other
 * text gives ORDER_SIDE_INVALID.
 */
private fun orderSide(orderSide: String?): OrderSide {
    return when (orderSide?.lowercase()) {
        "long" -> OrderSide.ORDER_SIDE_BUY
        "short" -> OrderSide.ORDER_SIDE_SELL
        else -> OrderSide.ORDER_SIDE_INVALID
    }
}
private fun conditionalOrderAction(conditionalOrderAction: String?): ConditionalOrderAction {
    return when (conditionalOrderAction?.lowercase()) {
        "open" -> ConditionalOrderAction.OPEN
        "close" -> ConditionalOrderAction.CLOSE
        else -> ConditionalOrderAction.INVALID
    }
}
/**
 * A null or unrecognised direction maps to NO_DIRECTION rather than to an invalid marker.
 */
private fun triggerDirection(triggerDirection: String?): ConditionalOrderTriggerDirection {
    return when (triggerDirection?.lowercase()) {
        "up" -> ConditionalOrderTriggerDirection.UP
        "down" -> ConditionalOrderTriggerDirection.DOWN
        else -> ConditionalOrderTriggerDirection.NO_DIRECTION
    }
}

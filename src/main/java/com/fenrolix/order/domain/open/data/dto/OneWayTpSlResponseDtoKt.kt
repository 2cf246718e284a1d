/*
 * Turns the nullable response DTO into non-null view objects: toVO handles the outer level and
 * hands the order to toOpenOrderVO, which uses three string-to-enum helpers. Missing text becomes
 * an empty string and missing ints become -1. Unrecognised enum text maps to an INVALID or
 * NO_DIRECTION value instead of failing.
 */
package com.fenrolix.order.domain.open.data.dto

import com.fenrolix.android.entities.ConditionalOrderAction
import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.position.OpenOrderItemVO
import com.fenrolix.android.entities.position.OpenOrderVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull

fun OneWayTpSlResponseDto.toVO():OpenOrderVO{
    // A null order yields OpenOrderItemVO.empty rather than an item built from defaults.
    val openOrderItem = order?.toOpenOrderVO() ?: OpenOrderItemVO.empty
    val timestamp = timestamp ?: ""
    return OpenOrderVO(
        order = openOrderItem,
        timestamp = timestamp
    )
}

private fun OneWayTpSlResponseDto.OrderItem.toOpenOrderVO(): OpenOrderItemVO{
    // amount and size may stay null through toPrexNumberOrNull, while triggerPrice goes through
    // toPrexNumber instead.
    return OpenOrderItemVO(
        orderId = orderId ?: "",
        symbol = symbol ?: "",
        slot = slot ?: -1,
        leverage = leverage ?: -1,
        side = orderSide(side),
        amount = amount.toPrexNumberOrNull(),
        size = size.toPrexNumberOrNull(),
        action = conditionalOrderAction(action),
        triggerPrice =triggerPrice.toPrexNumber(),
        direction = triggerDirection(triggerDirection),
    )
}

private fun orderSide(orderSide:String?): OrderSide {
    // Lowercasing makes the match case-insensitive, so "LONG" and "Long" both give ORDER_SIDE_BUY;
    // null reaches the else branch.
    val orderSideKey = orderSide?.lowercase()
    return when(orderSideKey){
        "long" -> OrderSide.ORDER_SIDE_BUY
        "short" -> OrderSide.ORDER_SIDE_SELL
        else -> OrderSide.ORDER_SIDE_INVALID
    }
}

private fun conditionalOrderAction(conditionalOrderAction:String?): ConditionalOrderAction{
    val key = conditionalOrderAction?.lowercase()
    return when(key){
        "open" -> ConditionalOrderAction.OPEN
        "close" -> ConditionalOrderAction.CLOSE
        else -> ConditionalOrderAction.INVALID
    }
}

private fun triggerDirection(triggerDirection:String?): ConditionalOrderTriggerDirection{
    val key = triggerDirection?.lowercase()
    return when (key){
        "up" -> ConditionalOrderTriggerDirection.UP
        "down" -> ConditionalOrderTriggerDirection.DOWN
        else -> ConditionalOrderTriggerDirection.NO_DIRECTION
    }
}

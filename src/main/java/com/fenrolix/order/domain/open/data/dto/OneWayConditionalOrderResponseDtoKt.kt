/*
 * Turns a one-way conditional order reply into the open-order list model, replacing nulls with
 * defaults and parsing text into numbers and enums. The order passes through toOpenOrderVO, and
 * each text-coded field goes through a case-insensitive matcher that falls back to an invalid or
 * neutral value.
 */
package com.fenrolix.order.domain.open.data.dto

import com.fenrolix.android.entities.ConditionalOrderAction
import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.position.OpenOrderItemVO
import com.fenrolix.android.entities.position.OpenOrderListVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull

/**
 * A missing order gives an empty list rather than one blank item, and a missing timestamp becomes
 * an empty string.
 */
fun OneWayConditionalOrderResponseDto.toVO(): OpenOrderListVO {
    return OpenOrderListVO(
        orders = this.order?.toOpenOrderVO()?.let { listOf(it) } ?: listOf(),
        timestamp = this.timestamp ?: ""
    )
}

/**
 * Absent ids and symbols become empty strings, and an absent slot or leverage becomes -1. Amount
 * and size use the null-tolerant parser, while triggerPrice uses toPrexNumber instead.
 */
fun OneWayConditionalOrderResponseDto.Order.toOpenOrderVO(): OpenOrderItemVO {
    return OpenOrderItemVO(
        orderId = orderId ?: "",
        symbol = symbol ?: "",
        slot = slot?.toInt() ?: -1,
        leverage = leverage?.toInt() ?: -1,
        side = side.orderSide(),
        amount = amount?.toPrexNumberOrNull(),
        size = size?.toPrexNumberOrNull(),
        action = action.conditionalOrderAction(),
        triggerPrice = triggerPrice.toPrexNumber(),
        direction = triggerDirection.triggerDirection()
    )
}

/**
 * Matching ignores case, so "LONG" maps to buy, and null or any other text gives
 * ORDER_SIDE_INVALID.
 */
private fun String?.orderSide(): OrderSide {
    return when(this?.lowercase()){
        "long" -> OrderSide.ORDER_SIDE_BUY
        "short" -> OrderSide.ORDER_SIDE_SELL
        else -> OrderSide.ORDER_SIDE_INVALID
    }
}

/**
 * Null or unrecognised actions map to INVALID instead of failing.
 */
private fun String?.conditionalOrderAction(): ConditionalOrderAction {
    return when(this?.lowercase()){
        "open" -> ConditionalOrderAction.OPEN
        "close" -> ConditionalOrderAction.CLOSE
        else -> ConditionalOrderAction.INVALID
    }
}

/**
 * Anything but up or down, including null and the "NoDirection" the request side sends, becomes
 * NO_DIRECTION.
 */
private fun String?.triggerDirection(): ConditionalOrderTriggerDirection{
    return when(this?.lowercase()){
        "up" -> ConditionalOrderTriggerDirection.UP
        "down" -> ConditionalOrderTriggerDirection.DOWN
        else -> ConditionalOrderTriggerDirection.NO_DIRECTION
    }
}

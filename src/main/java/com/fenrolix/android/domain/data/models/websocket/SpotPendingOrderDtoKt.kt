/*
 * Merges a partial pending-order message into an existing SpotPendingOrderVO, keeping the old
 * value for every field the message leaves null. Side and direction parsing matches the rules in
 * SpotPendingOrderDto.toVO.
 */
@file:JvmName("SpotPendingOrderDtoKt")

package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * Only symbol, order id, side, leaves amount, trigger price and direction are merged. Amount and
 * qty are not in this copy, so they keep their existing values even when the dto has them.
 */
fun SpotPendingOrderVO.copyWith(
    dto: SpotPendingOrderDto
) : SpotPendingOrderVO = this.copy(
    symbolName = dto.symbol ?: this.symbolName,
    orderId = dto.orderId ?: this.orderId,
    orderSide = dto.side?.let {
        // Only a null side keeps the old value. A present but unrecognised string overwrites it
        // with ORDER_SIDE_INVALID.
        when(it.lowercase()){
            "buy" ->OrderSide.ORDER_SIDE_BUY
            "sell" ->OrderSide.ORDER_SIDE_SELL
            else -> OrderSide.ORDER_SIDE_INVALID
        }
    } ?: this.orderSide,
    leavesAmount = dto.leavesAmount.toPrexNumber(this.leavesAmount),
    triggerPrice = dto.triggerPrice.toPrexNumber(this.triggerPrice),
    triggerDirection = dto.triggerDirection?.let {
        // A null direction keeps the previous value. Any other text outside "up" and "down"
        // replaces it with NO_DIRECTION.
        when(it.lowercase()){
            "up"-> ConditionalOrderTriggerDirection.UP
            "down"-> ConditionalOrderTriggerDirection.DOWN
            else-> ConditionalOrderTriggerDirection.NO_DIRECTION
        }
    } ?: this.triggerDirection
)

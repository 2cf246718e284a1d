/*
 * Maps pending conditional-order payloads from the websocket into PendingOrderVO values. toVO
 * builds a fresh VO and fills each absent or unrecognised field with a neutral default. copyWith
 * merges a later payload into an existing VO and keeps the old value wherever the payload is
 * silent. Both use the private parsers at the end, which turn side, action, type and direction
 * text into enums or return a caller-chosen fallback.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.ConditionalOrderAction
import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.ConditionalOrderType
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * Every field is nullable, so a payload may carry any subset of them; toVO and copyWith decide
 * what an absent field means.
 */
data class PendingOrderDto(
    val orderId: String?,
    val symbol: String?,
    val slot: Int?,
    val initLeverage: Int?,
    val side: String?,
    val amount: String?,
    val leavesAmount: String?,
    val qty: String?,
    val action: String?,
    val conditionalOrderType: String?,
    val triggerPrice: String?,
    val triggerDirection: String?,
    val triggerTimestamp: String?,
    val orderTpTriggerPrice: String?,
    val orderSlTriggerPrice: String?,
    val orderTpTriggerPriceRatio: String?,
    val orderSlTriggerPriceRatio: String?,
    val isReduceOnly: Boolean?
) {
    /**
     * The VO's order id comes from requestedOrderId, not from this payload's orderId. Numbers go
     * through toPrexNumber with ZERO as fallback. A missing slot or initLeverage becomes -1, a
     * missing isReduceOnly becomes false, and a missing symbol becomes "Unknown". Unmatched enum
     * text becomes each parser's default, such as INVALID or NO_DIRECTION.
     */
    fun toVO(
        requestedOrderId: String
    ): PendingOrderVO {
        return PendingOrderVO(
            symbolName = symbol ?: "Unknown",
            triggerPrice = this.triggerPrice.toPrexNumber(PrexNumber.ZERO),
            orderId = requestedOrderId,
            orderSide = this.side.toSide(),
            amount = this.amount.toPrexNumber(PrexNumber.ZERO),
            leavesAmount = this.leavesAmount.toPrexNumber(PrexNumber.ZERO),
            qty = this.qty.toPrexNumber(PrexNumber.ZERO),
            triggerDirection = this.triggerDirection.toTriggerDirection(),
            triggerTimestamp = this.triggerTimestamp,
            slot = this.slot ?: -1,
            initLeverage = this.initLeverage ?: -1,
            action = this.action.toConditionalOrderAction(),
            conditionalOrderType = this.conditionalOrderType.toConditionalOrderType(),
            orderTpTriggerPrice = this.orderTpTriggerPrice.toPrexNumber(PrexNumber.ZERO),
            orderSlTriggerPrice = this.orderSlTriggerPrice.toPrexNumber(PrexNumber.ZERO),
            orderTpTriggerPriceRatio = this.orderTpTriggerPriceRatio.toPrexNumber(PrexNumber.ZERO),
            orderSlTriggerPriceRatio = this.orderSlTriggerPriceRatio.toPrexNumber(PrexNumber.ZERO),
            isReduceOnly = this.isReduceOnly ?: false
        )
    }
}

/**
 * Fields the payload leaves null keep the receiver's value, and amount is never taken from the
 * payload. For example, a payload carrying only side "short" yields a copy whose orderSide is
 * ORDER_SIDE_SELL, with everything else unchanged.
 */
fun PendingOrderVO.copyWith(
    firedData: PendingOrderDto
): PendingOrderVO {
    // The four take-profit and stop-loss fields use a safe call rather than a fallback argument,
    // so the old value is kept only when the field is null. A present string is parsed with ZERO,
    // not the old value, as its fallback.
    return copy(
        symbolName = firedData.symbol ?: symbolName,
        triggerPrice = firedData.triggerPrice.toPrexNumber(
            fallback = triggerPrice
        ),
        orderId = firedData.orderId ?: orderId,
        orderSide = firedData.side.toSide(ifFailed = orderSide),
        leavesAmount = firedData.leavesAmount.toPrexNumber(
            fallback = leavesAmount
        ),
        qty = firedData.qty.toPrexNumber(
            fallback = qty
        ),
        triggerDirection = firedData.triggerDirection.toTriggerDirection(triggerDirection),
        triggerTimestamp = firedData.triggerTimestamp ?: triggerTimestamp,
        slot = firedData.slot ?: slot,
        initLeverage = firedData.initLeverage ?: initLeverage,
        action = firedData.action.toConditionalOrderAction(ifFailed = action),
        conditionalOrderType = firedData.conditionalOrderType.toConditionalOrderType(ifFailed = conditionalOrderType),
        orderTpTriggerPrice = firedData.orderTpTriggerPrice?.toPrexNumber(PrexNumber.ZERO) ?: orderTpTriggerPrice,
        orderSlTriggerPrice = firedData.orderSlTriggerPrice?.toPrexNumber(PrexNumber.ZERO) ?: orderSlTriggerPrice,
        orderTpTriggerPriceRatio = firedData.orderTpTriggerPriceRatio?.toPrexNumber(PrexNumber.ZERO) ?: orderTpTriggerPriceRatio,
        orderSlTriggerPriceRatio = firedData.orderSlTriggerPriceRatio?.toPrexNumber(PrexNumber.ZERO) ?: orderSlTriggerPriceRatio,
        isReduceOnly = firedData.isReduceOnly ?: isReduceOnly,
    )
}

/**
 * The match ignores case, so "Long", "LONG" and "long" all give ORDER_SIDE_BUY; null or any other
 * text returns ifFailed.
 */
private fun String?.toSide(ifFailed: OrderSide = OrderSide.ORDER_SIDE_INVALID): OrderSide {
    return when(this?.lowercase()) {
        "long" -> OrderSide.ORDER_SIDE_BUY
        "short" -> OrderSide.ORDER_SIDE_SELL
        else -> ifFailed
    }
}

/**
 * Matches "open" or "close" in any letter case; null or other text returns ifFailed, which is
 * INVALID by default.
 */
private fun String?.toConditionalOrderAction(
    ifFailed: ConditionalOrderAction = ConditionalOrderAction.INVALID
): ConditionalOrderAction {
    return when(this?.lowercase()) {
        "open" -> ConditionalOrderAction.OPEN
        "close" -> ConditionalOrderAction.CLOSE
        else -> ifFailed
    }
}

/**
 * Unlike the other parsers, this one compares case-sensitively, so only the exact upper-case names
 * match; "conditional_order_type_open" falls through to ifFailed.
 */
private fun String?.toConditionalOrderType(
    ifFailed: ConditionalOrderType = ConditionalOrderType.Invalid
): ConditionalOrderType {
    return when(this) {
        "CONDITIONAL_ORDER_TYPE_INVALID" -> ConditionalOrderType.Invalid
        "CONDITIONAL_ORDER_TYPE_OPEN" -> ConditionalOrderType.Open
        "CONDITIONAL_ORDER_TYPE_POSITION_TP" -> ConditionalOrderType.PositionTp
        "CONDITIONAL_ORDER_TYPE_POSITION_SL" -> ConditionalOrderType.PositionSl
        else -> ifFailed
    }
}

/**
 * Matches "up" or "down" ignoring case; anything else, including null, returns ifFailed, which is
 * NO_DIRECTION by default.
 */
private fun String?.toTriggerDirection(
    ifFailed: ConditionalOrderTriggerDirection = ConditionalOrderTriggerDirection.NO_DIRECTION
): ConditionalOrderTriggerDirection {
    return when(this?.lowercase()) {
        "up" -> ConditionalOrderTriggerDirection.UP
        "down" -> ConditionalOrderTriggerDirection.DOWN
        else -> ifFailed
    }
}

/*
 * Models a conditional pending order as an immutable value and adds helpers that classify it and
 * filter maps of such orders. Classification reads conditionalOrderType first and falls back on
 * action only when the type is Invalid. Triggering counts as time-based when a timestamp exists,
 * otherwise as price-based. The map helpers scan String-keyed PrexMutableMap entries and either
 * count open orders for one symbol or copy buy or sell orders into a new map, each narrowed by an
 * optional predicate.
 */
package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.ConditionalOrderAction
import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.ConditionalOrderType
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant
import com.fenrolix.android.entities.common.collections.PrexMutableMap

data class PendingOrderVO(
    override val symbolName: String,
    override val triggerPrice: PrexNumber,
    override val orderId: String,
    override val orderSide: OrderSide,
    override val amount: PrexNumber,
    override val leavesAmount: PrexNumber,
    override val qty: PrexNumber,
    override val triggerDirection: ConditionalOrderTriggerDirection,
    val triggerTimestamp: String? = null,
    val slot: Int,
    val initLeverage: Int,
    val action: ConditionalOrderAction,
    val conditionalOrderType: ConditionalOrderType,
    val orderTpTriggerPrice: PrexNumber,
    val orderSlTriggerPrice: PrexNumber,
    val orderTpTriggerPriceRatio: PrexNumber,
    val orderSlTriggerPriceRatio: PrexNumber,
    val isReduceOnly: Boolean,
) : IPendingOrderVO {

    companion object {
        /**
         * Placeholder with zero amounts, empty ids and invalid enums; with type Invalid and action
         * INVALID, it is neither an open order nor a TP/SL order.
         */
        fun empty(): PendingOrderVO {
            return PendingOrderVO(
                symbolName = "",
                orderSide = OrderSide.ORDER_SIDE_INVALID,
                amount = PrexNumber.ZERO,
                leavesAmount = PrexNumber.ZERO,
                qty = PrexNumber.ZERO,
                orderId = "",
                triggerPrice = PrexNumber.ZERO,
                triggerTimestamp = null,
                triggerDirection = ConditionalOrderTriggerDirection.NO_DIRECTION,
                slot = 0,
                initLeverage = 0,
                action = ConditionalOrderAction.INVALID,
                conditionalOrderType = ConditionalOrderType.Invalid,
                orderTpTriggerPrice = PrexNumber.ZERO,
                orderSlTriggerPrice = PrexNumber.ZERO,
                orderTpTriggerPriceRatio = PrexNumber.ZERO,
                orderSlTriggerPriceRatio = PrexNumber.ZERO,
                isReduceOnly = false
            )
        }
    }

    /**
     * Parsed on first read and then reused; stays null when triggerTimestamp is null.
     */
    val triggerTimestampInstant: Instant? by lazy {
        triggerTimestamp?.toInstantFromNano()
    }
}

/**
 * For type Invalid the action decides: OPEN gives true and any other action gives false.
 */
fun PendingOrderVO.isOpenOrder(): Boolean = when (conditionalOrderType) {
    ConditionalOrderType.Open -> true
    ConditionalOrderType.PositionTp -> false
    ConditionalOrderType.PositionSl -> false
    ConditionalOrderType.Invalid -> action == ConditionalOrderAction.OPEN
}

/**
 * Mirrors isOpenOrder: PositionTp and PositionSl are TP/SL, and an Invalid type counts only when
 * action is CLOSE.
 */
fun PendingOrderVO.isTpSlOrder(): Boolean = when (conditionalOrderType) {
    ConditionalOrderType.Open -> false
    ConditionalOrderType.PositionTp -> true
    ConditionalOrderType.PositionSl -> true
    ConditionalOrderType.Invalid -> action == ConditionalOrderAction.CLOSE
}

/**
 * A timestamp overrides the price, so an order with both is time-triggered, and one with a null
 * timestamp and zero price is neither.
 */
fun PendingOrderVO.isPriceTriggered(): Boolean = triggerTimestamp == null && triggerPrice != PrexNumber.ZERO

fun PendingOrderVO.isTimeTriggered(): Boolean = triggerTimestamp != null

val PendingOrderVO.hasQty: Boolean
    get() = qty > PrexNumber.ZERO

/**
 * Counts entries whose symbolName matches exactly, that isOpenOrder accepts and that pass
 * predicate; the default predicate accepts all, and an empty map returns 0 before any iteration.
 */
fun PrexMutableMap<String, PendingOrderVO>.openOrderCountOf(symbolName: String, predicate: (PendingOrderVO) -> Boolean = { true }): Int {
    if (isEmpty()) return 0
    var count = 0
    entries.forEach {
        if (it.value.symbolName == symbolName && it.value.isOpenOrder() && predicate(it.value)) {
            count++
        }
    }
    return count
}

/**
 * Returns a new map with the same keys, so changes to it leave the source map untouched; orders
 * with ORDER_SIDE_INVALID appear in neither this result nor sellOrders.
 */
fun PrexMutableMap<String, PendingOrderVO>.buyOrders(predicate: (PendingOrderVO) -> Boolean = { true }): Map<String, PendingOrderVO> {
    val result = mutableMapOf<String, PendingOrderVO>()
    entries.forEach {
        if (it.value.orderSide == OrderSide.ORDER_SIDE_BUY && predicate(it.value)) {
            result[it.key] = it.value
        }
    }
    return result
}

/**
 * Same as buyOrders, but keeps only ORDER_SIDE_SELL entries.
 */
fun PrexMutableMap<String, PendingOrderVO>.sellOrders(predicate: (PendingOrderVO) -> Boolean = { true }): Map<String, PendingOrderVO> {
    val result = mutableMapOf<String, PendingOrderVO>()
    entries.forEach {
        if (it.value.orderSide == OrderSide.ORDER_SIDE_SELL && predicate(it.value)) {
            result[it.key] = it.value
        }
    }
    return result
}

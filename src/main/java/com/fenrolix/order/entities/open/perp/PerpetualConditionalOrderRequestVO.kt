/*
 * Builds the request payload for a perpetual conditional order from the order controller's state.
 * conditionalOrderRequestVO picks a builder by position mode, and Invalid mode yields no request.
 * Each builder reads leverage, side and the trigger. It then maps the order input type to either a
 * quote amount rounded to 2 decimals or a base qty rounded to the instrument's qty precision. The
 * trigger is a time for stop-market-time orders and a price with a direction otherwise.
 */
package com.fenrolix.order.entities.open.perp

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.order.entities.open.perp.config.triggerPriceDirection
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO

/**
 * The builders set amount for quote-based inputs and qty for base-based inputs, leaving the other
 * null. The timestamp arrives as a Long and is stored as its decimal string.
 */
data class PerpetualConditionalOrderRequestVO(
    val requestId: String,
    val timestamp: String,
    val leverage: Int?,
    val side: OrderSide,
    val triggerValue: TriggerValueVO,
    val amount: PrexNumber?,
    val qty: PrexNumber?,
    val reduceOnly: Boolean,
    val orderAttributionType: OrderAttributionType

) {
    /**
     * These read through to triggerValue, so callers need not check its variant. Which of them is
     * null depends on how TriggerValueVO implements them.
     */
    val price: PrexNumber? get() = triggerValue.price()
    val direction: ConditionalOrderTriggerDirection? get() = triggerValue.direction()
    val dateTime: String? get() = triggerValue.dateTime()
}

internal fun PerpetualOrderControllerVO.conditionalOrderRequestVO(
    requestId: String,
    timestamp: Long,
): PerpetualConditionalOrderRequestVO? {
    return when (positionModeVO) {
        PositionModeVO.MultiplePositions -> multiPositionOrderRequestVO(requestId, timestamp)
        PositionModeVO.OneWay -> oneWayPositionOrderRequestVO(requestId, timestamp)
        PositionModeVO.Invalid -> null
    }
}

private fun PerpetualOrderControllerVO.multiPositionOrderRequestVO(
    requestId: String,
    timestamp: Long,
): PerpetualConditionalOrderRequestVO? {
    // In multi-position mode leverage is required: if inputLeverage is not an Int, such as "" or
    // "10.5", the whole request is null.
    return this.value.inputLeverage.toIntOrNull()?.let { leverage ->
        val side = preview.side
        val triggerValueVO = triggerValueVO()
        // The local val shadows the property so each branch can smart-cast it. reduceOnly is false
        // in every branch here. Margin orders send the derived qtyInQuoteCurrency, while quote-qty
        // orders send the typed inputQtyInQuoteCurrency.
        when (val value = value) {
            is MarginOrderVO ->
                PerpetualConditionalOrderRequestVO(
                    requestId = requestId,
                    timestamp = timestamp.toString(),
                    leverage = leverage,
                    side = side,
                    triggerValue = triggerValueVO,
                    amount = value.qtyInQuoteCurrency.round(2, PrexRoundingType.amount),
                    qty = null,
                    reduceOnly = false,
                    orderAttributionType = orderAttributionType,
                )

            is QtyInQuoteCurrencyOrderVO ->
                PerpetualConditionalOrderRequestVO(
                    requestId = requestId,
                    timestamp = timestamp.toString(),
                    leverage = leverage,
                    side = side,
                    triggerValue = triggerValueVO,
                    amount = value.inputQtyInQuoteCurrency.round(2, PrexRoundingType.amount),
                    qty = null,
                    reduceOnly = false,
                    orderAttributionType = orderAttributionType,
                )

            is QtyInBaseCurrencyOrderVO ->
                PerpetualConditionalOrderRequestVO(
                    requestId = requestId,
                    timestamp = timestamp.toString(),
                    leverage = leverage,
                    side = side,
                    triggerValue = triggerValueVO,
                    amount = null,
                    qty = value.inputQtyInBaseCurrency.round(instrumentVO.qtyPrecision, PrexRoundingType.amount),
                    reduceOnly = false,
                    orderAttributionType = orderAttributionType,
                )

            else -> null
        }
    }
}

/**
 * Unlike multi-position mode, a missing, unparseable or locked leverage still produces a request,
 * with leverage set to null.
 */
private fun PerpetualOrderControllerVO.oneWayPositionOrderRequestVO(
    requestId: String,
    timestamp: Long,
): PerpetualConditionalOrderRequestVO? {
    // Leverage is not sent while it is locked.
    val leverage =
        value.inputLeverage.toIntOrNull()
            ?.takeIf { !(this.leverageConfigVO.isLeverageLocked) }
    val side = preview.side
    val triggerValueVO = triggerValueVO()
    // The same input-type mapping as multi-position mode applies, but reduceOnly comes from the
    // controller. Any other input type gives no request.
    return when (val value = this.value) {
        is MarginOrderVO ->
            PerpetualConditionalOrderRequestVO(
                requestId = requestId,
                timestamp = timestamp.toString(),
                leverage = leverage,
                side = side,
                triggerValue = triggerValueVO,
                amount = value.qtyInQuoteCurrency.round(2, PrexRoundingType.amount),
                qty = null,
                reduceOnly = reduceOnly,
                orderAttributionType = orderAttributionType,
            )

        is QtyInQuoteCurrencyOrderVO ->
            PerpetualConditionalOrderRequestVO(
                requestId = requestId,
                timestamp = timestamp.toString(),
                leverage = leverage,
                side = side,
                triggerValue = triggerValueVO,
                amount = value.inputQtyInQuoteCurrency.round(2, PrexRoundingType.amount),
                qty = null,
                reduceOnly = reduceOnly,
                orderAttributionType = orderAttributionType,
            )

        is QtyInBaseCurrencyOrderVO ->
            PerpetualConditionalOrderRequestVO(
                requestId = requestId,
                timestamp = timestamp.toString(),
                leverage = leverage,
                side = side,
                triggerValue = triggerValueVO,
                amount = null,
                qty = value.inputQtyInBaseCurrency.round(instrumentVO.qtyPrecision, PrexRoundingType.amount),
                reduceOnly = reduceOnly,
                orderAttributionType = orderAttributionType,
            )

        else -> null
    }
}

/**
 * Only ORDER_TYPE_STOP_MARKET_TIME triggers on time. Every other order type builds a price
 * trigger.
 */
internal fun PerpetualOrderControllerVO.triggerValueVO(): TriggerValueVO =
    if (this.orderType == OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME) {
        val dateTimeConfigVO = this.dateTimeConfigVO
        // The time trigger carries the date-time config's timestamp string as is.
        TriggerValueVO.Time(dateTimeConfigVO.triggerTimestampString)
    } else {
        // The price trigger pairs the configured trade price with the direction computed by
        // triggerPriceDirection.
        TriggerValueVO.Price(
            price = this.priceConfigVO.tradePrice,
            direction = this.priceConfigVO.triggerPriceDirection(),
        )
    }

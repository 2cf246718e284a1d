/*
 * Builds an add-position request from the controller's current state, choosing the quantity field
 * by the concrete type of the current order. Leverage always comes from the position's initial
 * leverage and price from the estimated adding entry price. The timestamp is sent as the decimal
 * string of the Long passed in.
 */
@file:JvmName("AddPositionRequestVOKt")

package com.fenrolix.order.entities.addposition

import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO

/**
 * Returns null for any order type other than the three handled, so callers must treat null as "no
 * request".
 */
internal fun AddPositionControllerVO.toRequestVO(
    requestId: String,
    timestamp: Long,
    orderAttributionType: OrderAttributionType
): AddPositionRequestVO? {
    val controllerVO = this
    val initLeverage = controllerVO.currentPosition.initLeverage
    val addingEntryPrice = controllerVO.priceConfigVO.addingEntryPrice
    // Quote-denominated orders send amount rounded to 2 decimal places with qty null.
    // Base-denominated orders send qty rounded to the instrument's qtyPrecision with amount null.
    // For margin orders, the amount sent is the estimated quote quantity, not the margin the user
    // typed.
    return when (val value = orderControllerVO.value) {
        is MarginOrderVO -> AddPositionRequestVO(
            requestId = requestId,
            timestamp = timestamp.toString(),
            leverage = initLeverage,
            side = orderSide,
            price = addingEntryPrice,
            amount = value.qtyInQuoteCurrency.round(2, PrexRoundingType.amount),
            qty = null,
            orderAttributionType
        )
        is QtyInQuoteCurrencyOrderVO -> AddPositionRequestVO(
            requestId = requestId,
            timestamp = timestamp.toString(),
            leverage = initLeverage,
            side = orderSide,
            price = addingEntryPrice,
            amount = value.inputQtyInQuoteCurrency.round(2, PrexRoundingType.amount),
            qty = null,
            orderAttributionType
        )
        is QtyInBaseCurrencyOrderVO -> AddPositionRequestVO(
            requestId = requestId,
            timestamp = timestamp.toString(),
            leverage = initLeverage,
            side = orderSide,
            price = priceConfigVO.addingEntryPrice,
            amount = null,
            qty = value.inputQtyInBaseCurrency.round(instrumentVO.qtyPrecision, PrexRoundingType.amount),
            orderAttributionType
        )
        else -> null
    }
}

/*
 * Extension helpers turn order, trigger-price and funding enums into labels and read signed
 * position strings, where a leading '-' marks a short. The string helpers only inspect or strip
 * sign characters and never parse a number.
 */
package com.fenrolix.android.entities

fun OrderTypeDto.displayName(): String {
    return when (this) {
        OrderTypeDto.ORDER_TYPE_MARKET -> "Market"
        OrderTypeDto.ORDER_TYPE_LIMIT -> "Limit"
        OrderTypeDto.ORDER_TYPE_LIQUIDATION -> "Liquidation"
        OrderTypeDto.ORDER_TYPE_STOP_MARKET -> "Stop Market"
        OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> "Time trigger order"
        OrderTypeDto.ORDER_TYPE_STOP_LIMIT -> "Stop Limit"
        OrderTypeDto.ORDER_TYPE_MARKET_IF_TOUCHED -> "Market If Touched"
        OrderTypeDto.ORDER_TYPE_RECURRING -> "Recurring"
    }
}

/**
 * Only the two stop-market variants count; stop-limit and market-if-touched return false.
 */
fun OrderTypeDto.isTriggerOrder() = this == OrderTypeDto.ORDER_TYPE_STOP_MARKET ||
        this == OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME

fun TriggerPriceTypeDto.displayName(): String {
    return when (this) {
        TriggerPriceTypeDto.TRIGGER_PRICE_TYPE_INVALID -> "Invalid"
        TriggerPriceTypeDto.TRIGGER_PRICE_TYPE_MARK -> "Mark"
        TriggerPriceTypeDto.TRIGGER_PRICE_TYPE_LAST_TRADE -> "Last"
    }
}

fun OrderSide.isBuy() = this == OrderSide.ORDER_SIDE_BUY

fun String.isLongPosition() = !startsWith("-")

/**
 * Follows the position's own direction: '-2.5' gives sell, '2.5' gives buy. toClosePosition
 * returns the opposite.
 */
fun String.getOrderSideFromPosition() = if (startsWith("-")) OrderSide.ORDER_SIDE_SELL
else OrderSide.ORDER_SIDE_BUY

/**
 * Removes every '-', not only a leading one, and keeps a '+', unlike absolute.
 */
fun String.getQtyFromPosition() = replace("-", "")

fun String.absolute(): String {
    return if (startsWith("-") || startsWith("+")) drop(1)
    else this
}

fun String.toClosePosition(): OrderSide {
    return if (startsWith("-")) OrderSide.ORDER_SIDE_BUY
    else OrderSide.ORDER_SIDE_SELL
}

/**
 * Both 8-hour types share '8h', so the label hides delayed versus immediate.
 */
fun FundingTypeDto.hour(): String {
    return when (this) {
        FundingTypeDto.FUNDING_TYPE_INVALID -> "Invalid"
        FundingTypeDto.FUNDING_TYPE_1MIN_REALTIME -> "1min"
        FundingTypeDto.FUNDING_TYPE_8HOURS_DELAYED -> "8h"
        FundingTypeDto.FUNDING_TYPE_8HOURS_IMMEDIATE -> "8h"
        FundingTypeDto.FUNDING_TYPE_4HOURS_IMMEDIATE -> "4h"
        FundingTypeDto.FUNDING_TYPE_2HOURS_IMMEDIATE -> "2h"
        FundingTypeDto.FUNDING_TYPE_1HOURS_IMMEDIATE -> "1h"
    }
}

fun OrderSide.toName() = if (this == OrderSide.ORDER_SIDE_BUY) "Long" else "Short"

fun OrderSide.toSpotName() = if (this == OrderSide.ORDER_SIDE_BUY) "Buy" else "Sell"

fun OrderSide.toNameLowerCase() = if (this == OrderSide.ORDER_SIDE_BUY) "long" else "short"

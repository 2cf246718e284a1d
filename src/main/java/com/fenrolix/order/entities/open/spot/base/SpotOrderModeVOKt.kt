/*
 * Converts order modes to and from other forms: API order sides, analytics labels and a persisted
 * string name. `rawString` and `String.orderModeVO` are inverses for the four mode names, so a
 * mode survives a round trip. Any other string maps back to the default mode. The quantity-mode
 * toggle keeps the side and flips only the currency.
 */
package com.fenrolix.order.entities.open.spot.base

import com.fenrolix.android.entities.OrderSide

fun SpotBuySellType.orderSide(): OrderSide{
    return when(this){
        SpotBuySellType.BUY -> OrderSide.ORDER_SIDE_BUY
        SpotBuySellType.SELL -> OrderSide.ORDER_SIDE_SELL
    }
}
fun SpotBuySellType.analyticsType(): String{
    return when(this){
        SpotBuySellType.BUY -> "buy"
        SpotBuySellType.SELL -> "sell"
    }
}
/**
 * Swaps the input currency and keeps the side, so BUY/QuoteCurrency becomes BUY/BaseCurrency;
 * applying it twice returns the original.
 */
fun SpotOrderModeVO.qtyModeVO(): SpotOrderModeVO{
    return when(currency){
        SpotOrderCurrency.BaseCurrency -> copy(currency = SpotOrderCurrency.QuoteCurrency)
        SpotOrderCurrency.QuoteCurrency -> copy(currency = SpotOrderCurrency.BaseCurrency)
    }
}
/**
 * Labels by currency only, so BUY and SELL modes in the same currency share a label.
 */
fun SpotOrderModeVO.analyticsType(): String{
    return when(currency){
        SpotOrderCurrency.BaseCurrency -> "quantity"
        SpotOrderCurrency.QuoteCurrency -> "position_size"
    }
}
/**
 * Exhaustive over both enums, so adding a constant to either one forces an update here.
 */
fun SpotOrderModeVO.rawString(): String{
    return when(buySellType){
        SpotBuySellType.BUY -> when(currency){
            SpotOrderCurrency.BaseCurrency -> "BuyQtyInBaseCurrency"
            SpotOrderCurrency.QuoteCurrency -> "BuyQtyInQuoteCurrency"
        }
        SpotBuySellType.SELL -> when(currency){
            SpotOrderCurrency.BaseCurrency -> "SellQtyInBaseCurrency"
            SpotOrderCurrency.QuoteCurrency -> "SellQtyInQuoteCurrency"
        }
    }
}
fun String.orderModeVO(): SpotOrderModeVO{
    // The match is exact and case-sensitive. Any unmatched string, including a misspelled name,
    // silently yields `SpotOrderModeVO.empty` rather than failing.
    return when(this){
        "BuyQtyInBaseCurrency" ->
            SpotOrderModeVO(
                buySellType = SpotBuySellType.BUY,
                currency = SpotOrderCurrency.BaseCurrency
            )

        "BuyQtyInQuoteCurrency" ->
            SpotOrderModeVO(
                buySellType = SpotBuySellType.BUY,
                currency = SpotOrderCurrency.QuoteCurrency
            )

        "SellQtyInBaseCurrency" ->
            SpotOrderModeVO(
                buySellType = SpotBuySellType.SELL,
                currency = SpotOrderCurrency.BaseCurrency
            )

        "SellQtyInQuoteCurrency" ->
            SpotOrderModeVO(
                buySellType = SpotBuySellType.SELL,
                currency = SpotOrderCurrency.QuoteCurrency
            )

        else -> SpotOrderModeVO.empty
    }
}

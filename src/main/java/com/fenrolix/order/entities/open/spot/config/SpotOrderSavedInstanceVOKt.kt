/*
 * Converts a spot order controller to and from a cache record, and both functions are marked
 * deprecated. orderCacheVO matches the current order's share of available quantity to one of the
 * selectable percent values. It stores that value with the order type and the order mode as a raw
 * string. load reads back only the order mode and order type.
 */
@file:JvmName("SpotOrderSavedInstanceVOKt")

package com.fenrolix.order.entities.open.spot.config

import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.order.SpotOrderCacheVO
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.copy
import com.fenrolix.order.entities.open.spot.base.SpotOrderModeVO
import com.fenrolix.order.entities.open.spot.base.orderModeVO
import com.fenrolix.order.entities.open.spot.base.rawString
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInBase.qtyPercentByQtyAvailableInBaseCurrency
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.qtyPercentByQtyAvailableInQuoteCurrency
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.qtyPercentByQtyAvailableInBaseCurrency
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.qtyPercentByQtyAvailableInQuoteCurrency
import kotlin.math.roundToInt

@Deprecated("SpotOrderControllerVO 자체를 저장하도록 변경")
fun SpotOrderControllerVO.orderCacheVO(): SpotOrderCacheVO? {
    val numberInput = when (val spotOrderVO = value) {
        is BuyQtyInQuoteCurrencySpotOrderVO -> {
            // The percentage is rounded to a whole number and compared with 25, 50, 75 and 100:
            // 49.6 becomes 50 and is kept, 33.3 becomes 33 and is dropped, and a null percentage
            // is also dropped.
            val amountPercentKey = spotOrderVO.qtyPercentByQtyAvailableInQuoteCurrency()?.toFloat()?.roundToInt()?.toFloat()
            val numberInputAmountPercentKey = if (amountPercentKey in SpotOrderConfigVO.AmountPercentSelectable) amountPercentKey else null
            // With no matching percent, the empty number input is stored, so only exact selectable
            // values are cached.
            numberInputAmountPercentKey?.let { OrderVO.NumberInput.empty().copy(inputPercent = it.toInt()) }
                ?: OrderVO.NumberInput.empty()
        }
        is BuyQtyInBaseCurrencySpotOrderVO -> {
            // Same rounding and matching as the quote-currency buy case, using the base-currency
            // percentage.
            val amountPercentKey = spotOrderVO.qtyPercentByQtyAvailableInBaseCurrency()?.toFloat()?.roundToInt()?.toFloat()
            val numberInputAmountPercentKey = if (amountPercentKey in SpotOrderConfigVO.AmountPercentSelectable) amountPercentKey else null
            numberInputAmountPercentKey?.let { OrderVO.NumberInput.empty().copy(inputPercent = it.toInt()) }
                ?: OrderVO.NumberInput.empty()
        }
        is SellQtyInQuoteCurrencySpotOrderVO -> {
            // Same rounding and matching as the buy cases, using the sell quote-currency
            // percentage.
            val amountPercentKey = spotOrderVO.qtyPercentByQtyAvailableInQuoteCurrency()?.toFloat()?.roundToInt()?.toFloat()
            val numberInputAmountPercentKey = if (amountPercentKey in SpotOrderConfigVO.AmountPercentSelectable) amountPercentKey else null
            numberInputAmountPercentKey?.let { OrderVO.NumberInput.empty().copy(inputPercent = it.toInt()) }
                ?: OrderVO.NumberInput.empty()
        }
        is SellQtyInBaseCurrencySpotOrderVO -> {
            // Same rounding and matching again, using the sell base-currency percentage.
            val amountPercentKey = spotOrderVO.qtyPercentByQtyAvailableInBaseCurrency()?.toFloat()?.roundToInt()?.toFloat()
            val numberInputAmountPercentKey = if (amountPercentKey in SpotOrderConfigVO.AmountPercentSelectable) amountPercentKey else null
            numberInputAmountPercentKey?.let { OrderVO.NumberInput.empty().copy(inputPercent = it.toInt()) }
                ?: OrderVO.NumberInput.empty()
        }
        else -> return null
    }
    // Any other order type has already returned null, so a record is built only for the four
    // handled types.
    return SpotOrderCacheVO(numberInput, orderType, orderModeVO.rawString())
}

@Deprecated("SpotOrderControllerVO 자체를 저장하도록 변경")
fun SpotOrderControllerVO.load(orderCacheVO: SpotOrderCacheVO): SpotOrderControllerVO {
    // An empty cache leaves the controller unchanged, and the stored number input is never read
    // back.
    return orderCacheVO.takeIf { !it.isEmpty() }
        ?.let { cached ->
            val orderModeVO = cached.orderModeRawString
                ?.let { it.orderModeVO() } ?: SpotOrderModeVO.empty
            // A missing raw mode string, or a null result from converting it, falls back to
            // SpotOrderModeVO.empty; if copy yields null, the current controller is returned.
            copy(
                orderModeVO = orderModeVO,
                orderType = cached.orderType,
            ) ?: this
        } ?: this
}

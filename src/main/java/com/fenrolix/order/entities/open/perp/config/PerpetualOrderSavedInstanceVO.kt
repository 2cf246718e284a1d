/*
 * Converts a perpetual order controller to a compact cache record and restores a controller from
 * such a record, both marked deprecated. orderCacheVO reads the controller's value and, for
 * margin, quote-quantity and base-quantity entry, saves leverage, order type, order mode string
 * and the amount as a whole-number percent of its cap. load goes the other way: it restores
 * leverage, order type and mode onto the controller but clears amount and price.
 */
package com.fenrolix.order.entities.open.perp.config

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.order.PSwapOrderCacheVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.common.applyNumber
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderModeVO
import com.fenrolix.order.entities.open.perp.base.orderModeVO
import com.fenrolix.order.entities.open.perp.base.rawString
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.margin.marginPercentByMarginCap
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.qtyPercentByQtyMax
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.qtyPercentByQtyCap
import kotlin.math.roundToInt

@Deprecated("PerpetualOrderControllerVO 자체를 저장하도록 변경")
fun PerpetualOrderControllerVO.orderCacheVO(): PSwapOrderCacheVO? {
    // Any other kind of value gives null, so nothing is cached for it.
    return when(val it = value) {
        is MarginOrderVO -> PSwapOrderCacheVO(
            leverage = displayInputLeverage.number().toInt(),
            orderAmountInput = it.marginPercentByMarginCap?.toFloat()?.roundToInt()?.toFloat()?.let {
                // Example: 49.6 percent of the cap rounds to 50f and is kept only if 50f is in
                // AmountPercentSelectable; otherwise it becomes null.
                if (it !in PerpetualOrderConfigVO.AmountPercentSelectable) null else it
            }?.let {
                // A kept percent becomes the input percent of an empty number input; a null
                // percent (no cap or an unlisted value) falls back to a plain empty input.
                OrderVO.NumberInput.empty().copy(inputPercent = it.toInt())
            } ?: OrderVO.NumberInput.empty(),
            orderType = orderType.setSaveOrderType(),
            orderModeRawString = orderModeVO.rawString()
        )
        is QtyInQuoteCurrencyOrderVO -> PSwapOrderCacheVO(
            leverage = displayInputLeverage.number().toInt(),
            orderAmountInput = it.qtyPercentByQtyCap()?.toFloat()?.roundToInt()?.toFloat()?.let {
                if (it !in PerpetualOrderConfigVO.AmountPercentSelectable) null else it
            }?.let {
                OrderVO.NumberInput.empty().copy(inputPercent = it.toInt())
            } ?: OrderVO.NumberInput.empty(),
            orderType = orderType.setSaveOrderType(),
            orderModeRawString = orderModeVO.rawString()
        )
        is QtyInBaseCurrencyOrderVO -> PSwapOrderCacheVO(
            leverage = displayInputLeverage.number().toInt(),
            orderAmountInput = it.qtyPercentByQtyMax()?.toFloat()?.roundToInt()?.toFloat()?.let {
                if (it !in PerpetualOrderConfigVO.AmountPercentSelectable) null else it
            }?.let {
                OrderVO.NumberInput.empty().copy(inputPercent = it.toInt())
            } ?: OrderVO.NumberInput.empty(),
            orderType = orderType.setSaveOrderType(),
            orderModeRawString = orderModeVO.rawString()
        )
        else -> null
    }
}

/**
 * Stop-market-time orders are saved as plain stop-market; every other type is saved unchanged.
 */
private fun OrderTypeDto.setSaveOrderType(): OrderTypeDto {
    return when(val orderType = this) {
        OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> OrderTypeDto.ORDER_TYPE_STOP_MARKET
        else -> orderType
    }
}

@Deprecated("PerpetualOrderControllerVO 자체를 저장하도록 변경")
fun PerpetualOrderControllerVO.load(cache: PSwapOrderCacheVO):PerpetualOrderControllerVO {
    // An empty cache leaves the controller as it is.
    val cache = cache.takeUnless { it.isEmpty() } ?: return this
    // Amount and price always restart empty; the cached amount percent is not read here.
    val amountInputVO = NumberInputVO.empty
    val priceInputVO = NumberInputVO.empty
    // The cached integer leverage is applied onto the controller's existing leverage input.
    val leverageInputVO = displayInputLeverage.applyNumber(cache.leverage.toPrexNumber())
    val orderType = cache.orderType
    // A missing mode string gives the empty order mode.
    val orderMode = cache.orderModeRawString?.let{ rawString ->
        rawString.orderModeVO()
    } ?: PerpetualOrderModeVO.empty
    // If copy yields null, the original controller is returned.
    return copy(
        inputAmount = amountInputVO,
        inputPrice = priceInputVO,
        displayInputLeverage = leverageInputVO,
        orderType = orderType,
        orderModeVO = orderMode
    ) ?: this
}

/*
 * Builds a market-order request from the perpetual order controller's current state, choosing a
 * builder by position mode. Both builders read the same state: the parsed leverage input, the
 * preview side, a price estimate for that side set to the instrument's price precision, and the
 * order input. The input's concrete type decides whether a quote-currency amount or a
 * base-currency quantity is sent. The multi-position builder may attach an auto stop-loss ratio
 * and always sends reduceOnly as false. The one-way builder never sends a stop-loss ratio, passes
 * the controller's reduceOnly flag through, and drops a locked leverage.
 */
@file:JvmName("PerpetualMarketOrderRequestVOKt")

package com.fenrolix.order.entities.open.perp

import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.order.entities.open.perp.config.AutoStopLossConfigVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO

/**
 * Returns null for the Invalid position mode and otherwise whatever the chosen builder returns;
 * the auto stop-loss config is only used in the multi-position case.
 */
internal fun PerpetualOrderControllerVO.marketOrderRequestVO(
    requestId: String,
    timestamp: Long,
    autoStopLossConfig: AutoStopLossConfigVO,
): PerpetualMarketOrderRequestVO? {
    return when (positionModeVO) {
        PositionModeVO.MultiplePositions -> multiPositionOrderRequestVO(requestId, timestamp, autoStopLossConfig)
        PositionModeVO.OneWay -> oneWayPositionOrderRequestVO(requestId, timestamp)
        PositionModeVO.Invalid -> null
    }
}

private fun PerpetualOrderControllerVO.multiPositionOrderRequestVO(
    requestId: String,
    timestamp: Long,
    autoStopLossConfig: AutoStopLossConfigVO,
): PerpetualMarketOrderRequestVO? {
    // Leverage must parse as a whole number here: input such as "10" gives 10, while "10.5" or an
    // empty string makes toIntOrNull return null and the whole request null, unlike the one-way
    // path.
    return this.value.inputLeverage.toIntOrNull()?.let { leverage ->
        val orderSide = preview.side
        // Side and price are both derived from the same preview side, so the estimate always
        // matches the side that is sent.
        val averageExecutionPrice = this.priceConfigVO.bestOfferEstimate(orderSide)
        val finalPriceWithoutPrecision = averageExecutionPrice.setDisplayPrecision(instrumentVO.pricePrecision)
        // The stop-loss ratio is only sent when auto stop-loss is enabled with a positive ratio.
        val autoSlPriceRatio =
            takeIf {
                // takeIf is applied to the controller itself only as a gate; with auto stop-loss
                // enabled and a ratio of 0 the result is null, while a ratio of 0.05 is passed
                // through unchanged.
                autoStopLossConfig.enabled && autoStopLossConfig.stopLossRatio > PrexNumber.ZERO
            }?.let {
                autoStopLossConfig.stopLossRatio
            }

        // The property is bound to a local so each branch can smart-cast it; quote amounts are
        // rounded to two decimals, base quantities to the instrument's quantity precision, and any
        // other input type yields null.
        when (val value = value) {
            is MarginOrderVO ->
                PerpetualMarketOrderRequestVO(
                    requestId = requestId,
                    timestamp = timestamp.toString(),
                    leverage = leverage,
                    side = orderSide,
                    price = finalPriceWithoutPrecision,
                    amount = value.qtyInQuoteCurrency.round(2, PrexRoundingType.amount),
                    qty = null,
                    autoSlPriceRatio = autoSlPriceRatio,
                    reduceOnly = false,
                    orderAttributionType = orderAttributionType,
                )

            is QtyInQuoteCurrencyOrderVO ->
                PerpetualMarketOrderRequestVO(
                    requestId = requestId,
                    timestamp = timestamp.toString(),
                    leverage = leverage,
                    side = orderSide,
                    price = finalPriceWithoutPrecision,
                    amount = value.inputQtyInQuoteCurrency.round(2, PrexRoundingType.amount),
                    qty = null,
                    autoSlPriceRatio = autoSlPriceRatio,
                    reduceOnly = false,
                    orderAttributionType = orderAttributionType,
                )

            is QtyInBaseCurrencyOrderVO ->
                PerpetualMarketOrderRequestVO(
                    requestId = requestId,
                    timestamp = timestamp.toString(),
                    leverage = leverage,
                    side = orderSide,
                    price = finalPriceWithoutPrecision,
                    amount = null,
                    qty = value.inputQtyInBaseCurrency.round(instrumentVO.qtyPrecision, PrexRoundingType.amount),
                    autoSlPriceRatio = autoSlPriceRatio,
                    reduceOnly = false,
                    orderAttributionType = orderAttributionType,
                )

            else -> null
        }
    }
}

/**
 * Unlike the multi-position path, an unparsable or locked leverage does not abort the request;
 * leverage is simply sent as null.
 */
private fun PerpetualOrderControllerVO.oneWayPositionOrderRequestVO(
    requestId: String,
    timestamp: Long,
): PerpetualMarketOrderRequestVO? {
    // Leverage is not sent while it is locked.
    val leverage =
        value.inputLeverage.toIntOrNull()
            ?.takeIf { !(this.leverageConfigVO.isLeverageLocked) }
    val orderSide = preview.side
    val averageExecutionPrice = this.priceConfigVO.bestOfferEstimate(orderSide)
    val finalPriceWithoutPrecision = averageExecutionPrice.setDisplayPrecision(instrumentVO.pricePrecision)

    // Same three input types and rounding as the multi-position builder, but with no stop-loss
    // ratio and with the controller's reduceOnly flag; other input types yield null.
    return when (val value = value) {
        is MarginOrderVO ->
            PerpetualMarketOrderRequestVO(
                requestId = requestId,
                timestamp = timestamp.toString(),
                leverage = leverage,
                side = orderSide,
                price = finalPriceWithoutPrecision,
                amount = value.qtyInQuoteCurrency.round(2, PrexRoundingType.amount),
                qty = null,
                autoSlPriceRatio = null,
                reduceOnly = reduceOnly,
                orderAttributionType = orderAttributionType,
            )

        is QtyInQuoteCurrencyOrderVO ->
            PerpetualMarketOrderRequestVO(
                requestId = requestId,
                timestamp = timestamp.toString(),
                leverage = leverage,
                side = orderSide,
                price = finalPriceWithoutPrecision,
                amount = value.inputQtyInQuoteCurrency.round(2, PrexRoundingType.amount),
                qty = null,
                autoSlPriceRatio = null,
                reduceOnly = reduceOnly,
                orderAttributionType = orderAttributionType,
            )

        is QtyInBaseCurrencyOrderVO ->
            PerpetualMarketOrderRequestVO(
                requestId = requestId,
                timestamp = timestamp.toString(),
                leverage = leverage,
                side = orderSide,
                price = finalPriceWithoutPrecision,
                amount = null,
                qty = value.inputQtyInBaseCurrency.round(instrumentVO.qtyPrecision, PrexRoundingType.amount),
                autoSlPriceRatio = null,
                reduceOnly = reduceOnly,
                orderAttributionType = orderAttributionType,
            )

        else -> null
    }
}

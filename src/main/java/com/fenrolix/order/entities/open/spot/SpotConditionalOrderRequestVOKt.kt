/*
 * Turns the state of a SpotOrderControllerVO into a SpotConditionalOrderRequestVO. The public
 * extension hands the work to a file-private builder. That builder reads the side from the preview
 * and the trade price and trigger direction from the price config. It then picks the payload by
 * the runtime type of value: quote-currency inputs fill amount, and base-currency inputs fill qty.
 */
package com.fenrolix.order.entities.open.spot

import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.config.triggerPriceDirection
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO

/**
 * A null result means value is none of the four buy or sell quantity types, so no request can be
 * built from the current input.
 */
fun SpotOrderControllerVO.conditionalOrderRequestVO(
  requestId: String,
  timestamp: Long,
): SpotConditionalOrderRequestVO? {
  return this.orderRequestVO(requestId, timestamp)
}

/**
 * File-private, so its name does not clash with the builder of the same name in
 * SpotMarketOrderRequestVOKt.
 */
private fun SpotOrderControllerVO.orderRequestVO(
  requestId: String,
  timestamp: Long,
): SpotConditionalOrderRequestVO? {
  // Every branch takes the side from the preview, not from which buy or sell type value is.
  val side = this.preview.side
  val price = priceConfigVO.tradePrice
  // The direction comes from the same price config as the trade price above.
  val triggerPriceDirection = priceConfigVO.triggerPriceDirection()
  // Quote-currency input is rounded to 2 decimals and sent as amount. Base-currency input is
  // rounded to the instrument's qtyPrecision (for example 4 decimals) and sent as qty. The other
  // field stays null.
  return when (val orderParams = this.value) {
    is BuyQtyInQuoteCurrencySpotOrderVO -> SpotConditionalOrderRequestVO(
      requestId = requestId,
      timestamp = timestamp.toString(),
      side = side,
      price = price,
      direction = triggerPriceDirection,
      amount = orderParams.inputQtyInQuoteCurrency.round(
        decimals = 2,
        roundingMode = PrexRoundingType.amount,
      ),
      qty = null,
      orderAttributionType = this.orderAttributionType,
    )

    is BuyQtyInBaseCurrencySpotOrderVO -> SpotConditionalOrderRequestVO(
      requestId = requestId,
      timestamp = timestamp.toString(),
      side = side,
      price = price,
      direction = triggerPriceDirection,
      amount = null,
      qty = orderParams.inputQtyInBaseCurrency.round(
        decimals = this.instrumentVO.qtyPrecision,
        roundingMode = PrexRoundingType.amount,
      ),
      orderAttributionType = this.orderAttributionType,
    )

    is SellQtyInQuoteCurrencySpotOrderVO -> SpotConditionalOrderRequestVO(
      requestId = requestId,
      timestamp = timestamp.toString(),
      side = side,
      price = price,
      direction = triggerPriceDirection,
      amount = orderParams.inputQtyInQuoteCurrency.round(
        decimals = 2,
        roundingMode = PrexRoundingType.amount,
      ),
      qty = null,
      orderAttributionType = this.orderAttributionType,
    )

    is SellQtyInBaseCurrencySpotOrderVO -> SpotConditionalOrderRequestVO(
      requestId = requestId,
      timestamp = timestamp.toString(),
      side = side,
      price = price,
      direction = triggerPriceDirection,
      amount = null,
      qty = orderParams.inputQtyInBaseCurrency.round(
        decimals = this.instrumentVO.qtyPrecision,
        roundingMode = PrexRoundingType.amount,
      ),
      orderAttributionType = this.orderAttributionType,
    )

    else -> null
  }
}

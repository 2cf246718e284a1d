/*
 * Builds a SpotMarketOrderRequestVO from a SpotOrderControllerVO in the same way as the
 * conditional builder. It sets no trigger direction, and its price is a best-offer estimate for
 * the chosen side rather than the trade price.
 */
package com.fenrolix.order.entities.open.spot

import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.order.entities.open.spot.buyQtyInBase.BuyQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.buyQtyInQuote.BuyQtyInQuoteCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInBase.SellQtyInBaseCurrencySpotOrderVO
import com.fenrolix.order.entities.open.spot.sellQtyInQuote.SellQtyInQuoteCurrencySpotOrderVO

/**
 * Returns null when value is none of the four quantity types.
 */
fun SpotOrderControllerVO.marketOrderRequestVO(
  requestId: String,
  timestamp: Long,
): SpotMarketOrderRequestVO? {
  return this.orderRequestVO(requestId, timestamp)
}

/**
 * File-private, so it can share its name with the conditional builder's function.
 */
private fun SpotOrderControllerVO.orderRequestVO(
  requestId: String,
  timestamp: Long,
): SpotMarketOrderRequestVO? {
  val side = this.preview.side
  // The estimate takes side as input, so side must be read first.
  val price = priceConfigVO.bestOfferEstimate(side)
  // Quote input is rounded to 2 decimals and goes in amount, with qty null. Base input is rounded
  // to qtyPrecision and goes in qty, with amount null.
  return when (val orderParams = this.value) {
    is BuyQtyInQuoteCurrencySpotOrderVO -> SpotMarketOrderRequestVO(
      requestId = requestId,
      timestamp = timestamp.toString(),
      side = side,
      price = price,
      amount = orderParams.inputQtyInQuoteCurrency.round(
        decimals = 2,
        roundingMode = PrexRoundingType.amount,
      ),
      qty = null,
      orderAttributionType = this.orderAttributionType,
    )

    is BuyQtyInBaseCurrencySpotOrderVO -> SpotMarketOrderRequestVO(
      requestId = requestId,
      timestamp = timestamp.toString(),
      side = side,
      price = price,
      amount = null,
      qty = orderParams.inputQtyInBaseCurrency.round(
        decimals = this.instrumentVO.qtyPrecision,
        roundingMode = PrexRoundingType.amount,
      ),
      orderAttributionType = this.orderAttributionType,
    )

    is SellQtyInQuoteCurrencySpotOrderVO -> SpotMarketOrderRequestVO(
      requestId = requestId,
      timestamp = timestamp.toString(),
      side = side,
      price = price,
      amount = orderParams.inputQtyInQuoteCurrency.round(
        decimals = 2,
        roundingMode = PrexRoundingType.amount,
      ),
      qty = null,
      orderAttributionType = this.orderAttributionType,
    )

    is SellQtyInBaseCurrencySpotOrderVO -> SpotMarketOrderRequestVO(
      requestId = requestId,
      timestamp = timestamp.toString(),
      side = side,
      price = price,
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

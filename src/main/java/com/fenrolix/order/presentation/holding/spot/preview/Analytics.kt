/*
 * Writes a one-line log record for a spot order submission and sends the BuyCryptoClick analytics
 * event for market and conditional spot requests. All three functions are extensions on
 * SpotOrderModel and read its current vo: the instrument symbol, the preview side, the price
 * config and the spot ask and bid. In rememberPreviewConfirmButtonUserAction, each confirm click
 * calls logOrderSubmitRequest first, then the matching sendBuyCryptoClickEvent overload, and only
 * then dispatches the submit action. The two overloads have identical bodies and differ only in
 * the request type.
 */
package com.fenrolix.order.presentation.holding.spot.preview

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.toName
import com.fenrolix.core.getLogTag
import com.fenrolix.order.entities.open.spot.SpotConditionalOrderRequestVO
import com.fenrolix.order.entities.open.spot.SpotMarketOrderRequestVO
import com.fenrolix.order.entities.open.spot.priceConfigVO
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.entities.open.spot.base.spotVO
import com.fenrolix.order.presentation.holding.spot.SpotOrderModel
import com.fenrolix.util.PrexLog

/**
 * The side is taken from vo.preview, not from a request, and priceLogString() is appended right
 * after side's trailing comma. For symbol S, requestId r1 and timestamp 123 the text reads: tag,
 * then -SubmitOrder:{symbol:"S",requestId:"r1",orderRequestTs:"123",side:"…", followed by the
 * price text and }.
 */
fun SpotOrderModel.logOrderSubmitRequest(requestId: String, orderRequestTs: Long) {
  val symbol = vo.value.instrumentVO.symbol
  val side = vo.preview.side.toName()
  PrexLog.i(
    buildString {
      append(getLogTag())
      append("-SubmitOrder:")
      append("{")
      append("symbol:\"$symbol\",")
      append("requestId:\"$requestId\",")
      append("orderRequestTs:\"$orderRequestTs\",")
      append("side:\"$side\",")
      append(vo.priceConfigVO.priceLogString())
      append("}")
    },
  )
}

fun SpotOrderModel.sendBuyCryptoClickEvent(request: SpotMarketOrderRequestVO) {
  val instrumentVO = vo.value.instrumentVO
  // A buy reports the ask and a sell reports the bid, which is the side of the book the order
  // trades against. Any other side, such as an invalid one, sends CurrentPrice as null.
  val currentPrice = when (request.side) {
    OrderSide.ORDER_SIDE_BUY -> vo.value.spotVO.askPrice
    OrderSide.ORDER_SIDE_SELL -> vo.value.spotVO.bidPrice
    else -> null
  }
  // TradeType, Leverage 1, PreventLiquidation false and IsReduceOnly false are fixed, so every
  // event reports an unleveraged spot order. OrderType comes from the vo's price config, not from
  // the request.
  analyticsHelper.sendEvent(
    AnalyticsEvent.BuyCryptoClick,
    mapOf(
      AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_SPOT.analyticsType(),
      AnalyticsEventParam.Symbol to instrumentVO.symbol,
      AnalyticsEventParam.Side to request.side.analytics(),
      AnalyticsEventParam.OrderType to vo.priceConfigVO.orderType.analyticsType(),
      AnalyticsEventParam.AmountUSDT to request.amount.analyticsDoubleNumber(),
      AnalyticsEventParam.Amount to request.qty.analyticsDoubleNumber(),
      AnalyticsEventParam.Leverage to 1,
      AnalyticsEventParam.ReviewPrice to request.price.analyticsDoubleNumber(),
      AnalyticsEventParam.CurrentPrice to currentPrice,
      AnalyticsEventParam.PreventLiquidation to false,
      AnalyticsEventParam.IsReduceOnly to false,
    ),
  )
}

/**
 * Same event with the same parameters as the market overload, for stop-market requests. Keep the
 * two parameter maps in step.
 */
fun SpotOrderModel.sendBuyCryptoClickEvent(request: SpotConditionalOrderRequestVO) {
  val instrumentVO = vo.value.instrumentVO
  val currentPrice = when (request.side) {
    OrderSide.ORDER_SIDE_BUY -> vo.value.spotVO.askPrice
    OrderSide.ORDER_SIDE_SELL -> vo.value.spotVO.bidPrice
    else -> null
  }
  analyticsHelper.sendEvent(
    AnalyticsEvent.BuyCryptoClick,
    mapOf(
      AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_SPOT.analyticsType(),
      AnalyticsEventParam.Symbol to instrumentVO.symbol,
      AnalyticsEventParam.Side to request.side.analytics(),
      AnalyticsEventParam.OrderType to vo.priceConfigVO.orderType.analyticsType(),
      AnalyticsEventParam.AmountUSDT to request.amount.analyticsDoubleNumber(),
      AnalyticsEventParam.Amount to request.qty.analyticsDoubleNumber(),
      AnalyticsEventParam.Leverage to 1,
      AnalyticsEventParam.ReviewPrice to request.price.analyticsDoubleNumber(),
      AnalyticsEventParam.CurrentPrice to currentPrice,
      AnalyticsEventParam.PreventLiquidation to false,
      AnalyticsEventParam.IsReduceOnly to false,
    ),
  )
}

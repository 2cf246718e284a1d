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
import com.fenrolix.order.entities.open.spot.getPriceConfigVO
import com.fenrolix.order.entities.open.spot.base.getInstrumentVO
import com.fenrolix.order.entities.open.spot.base.getSpotVO
import com.fenrolix.order.presentation.holding.spot.SpotOrderModel
import com.fenrolix.util.PrexLog

/**
 * Logs one info line whose fields sit inside braces. Each field ends with a comma, so the
 * price-config fragment appended after side joins the same record.
 */
fun SpotOrderModel.logOrderSubmitRequest(requestId: String, orderRequestTs: Long) {
  val symbol = getInstrumentVO(vo.value).symbol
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
      append(getPriceConfigVO(vo).priceLogString())
      append("}")
    },
  )
}

fun SpotOrderModel.sendBuyCryptoClickEvent(request: SpotMarketOrderRequestVO) {
  val instrumentVO = getInstrumentVO(vo.value)
  // Buy orders are compared with the ask and sell orders with the bid. Any other side, such as
  // invalid, reports a null current price.
  val currentPrice = when (request.side) {
    OrderSide.ORDER_SIDE_BUY -> getSpotVO(vo.value).askPrice
    OrderSide.ORDER_SIDE_SELL -> getSpotVO(vo.value).bidPrice
    else -> null
  }
  // Leverage 1 and the false PreventLiquidation and IsReduceOnly values are fixed here. The spot
  // request supplies none of them.
  analyticsHelper.sendEvent(
    AnalyticsEvent.BuyCryptoClick,
    mapOf(
      AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_SPOT.analyticsType(),
      AnalyticsEventParam.Symbol to instrumentVO.symbol,
      AnalyticsEventParam.Side to request.side.analytics(),
      AnalyticsEventParam.OrderType to getPriceConfigVO(vo).orderType.analyticsType(),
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
 * Conditional-order overload that sends the same event with the same keys as the market overload.
 * A key change in one should be made in both.
 */
fun SpotOrderModel.sendBuyCryptoClickEvent(request: SpotConditionalOrderRequestVO) {
  val instrumentVO = getInstrumentVO(vo.value)
  val currentPrice = when (request.side) {
    OrderSide.ORDER_SIDE_BUY -> getSpotVO(vo.value).askPrice
    OrderSide.ORDER_SIDE_SELL -> getSpotVO(vo.value).bidPrice
    else -> null
  }
  analyticsHelper.sendEvent(
    AnalyticsEvent.BuyCryptoClick,
    mapOf(
      AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_SPOT.analyticsType(),
      AnalyticsEventParam.Symbol to instrumentVO.symbol,
      AnalyticsEventParam.Side to request.side.analytics(),
      AnalyticsEventParam.OrderType to getPriceConfigVO(vo).orderType.analyticsType(),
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

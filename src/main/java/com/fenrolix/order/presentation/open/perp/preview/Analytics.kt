/*
 * Reports perpetual-order actions: two overloads send the same BuyCryptoClick analytics event, one
 * for market requests and one for conditional requests, and a third function writes a one-line
 * info log when an order is submitted. All three read the current order form state from the
 * model's vo. The analytics overloads take side, quantity and amount from the request passed in,
 * so each event mixes request fields with form state.
 */
package com.fenrolix.order.presentation.open.perp.preview

import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.tradeMode.analyticsTitle
import com.fenrolix.android.entities.toName
import com.fenrolix.core.getLogTag
import com.fenrolix.order.entities.open.perp.PerpetualConditionalOrderRequestVO
import com.fenrolix.order.entities.open.perp.PerpetualMarketOrderRequestVO
import com.fenrolix.order.entities.open.perp.base.analyticsType
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.priceConfigVO
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import com.fenrolix.util.PrexLog

/**
 * Sends BuyCryptoClick for a market request; Amount and AmountUSDT are each sent as null when the
 * request's qty or amount is null.
 */
fun PerpOrderModel.sendBuyCryptoClickEvent(request: PerpetualMarketOrderRequestVO) {
    val inputLeverage = vo.value.inputLeverage
    val instrument = vo.value.instrumentVO
    // PreventLiquidation is true whenever the request carries an automatic stop-loss price ratio,
    // whatever its value, and false when the ratio is null.
    val sl = request.autoSlPriceRatio != null
    // A zero estimated price becomes null, so ReviewPrice is sent as null rather than 0; for
    // example an estimate of 0 gives no review price, while 25000.5 goes through
    // analyticsDoubleNumber.
    val priceEstimated = vo.priceConfigVO.tradePriceEstimated(side = request.side).let {
        if (it.isNotZero()) it else null
    }
    analyticsHelper.sendEvent(
        event = com.fenrolix.analytics.AnalyticsEvent.BuyCryptoClick,
        params = mapOf(
            AnalyticsEventParam.Symbol to instrument.symbol,
            AnalyticsEventParam.Side to request.side.analytics(),
            AnalyticsEventParam.Amount to request.qty?.analyticsDoubleNumber(),
            AnalyticsEventParam.AmountUSDT to request.amount?.analyticsDoubleNumber(),
            AnalyticsEventParam.Leverage to inputLeverage.analyticsDoubleNumber(),
            AnalyticsEventParam.OrderType to vo.priceConfigVO.orderType.analyticsType(),
            AnalyticsEventParam.PreventLiquidation to sl,
            AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_PERPETUAL_SWAP.analyticsType(),
            AnalyticsEventParam.OrderByToken to vo.orderModeVO.analyticsType(),
            AnalyticsEventParam.PositionMode to vo.positionModeVO.analyticsTitle(),
            AnalyticsEventParam.ReviewPrice to priceEstimated?.analyticsDoubleNumber(),
            AnalyticsEventParam.IsReduceOnly to vo.reduceOnly
        )
    )
}

/**
 * Conditional-request variant of the same event: it has no stop-loss ratio to check, so
 * PreventLiquidation is always false, and it adds a TriggerTime parameter.
 */
fun PerpOrderModel.sendBuyCryptoClickEvent(request: PerpetualConditionalOrderRequestVO) {
    val inputLeverage = vo.value.inputLeverage
    val instrument = vo.value.instrumentVO
    val priceEstimated = vo.priceConfigVO.tradePriceEstimated(side = request.side).let {
        if (it.isNotZero()) it else null
    }
    // An empty input date-time becomes null, so TriggerTime is sent as null instead of the
    // timestamp string of an empty value.
    val inputDateTime = vo.inputDateTime.takeUnless { it.isEmpty() }
    analyticsHelper.sendEvent(
        event = com.fenrolix.analytics.AnalyticsEvent.BuyCryptoClick,
        params = mapOf(
            AnalyticsEventParam.Symbol to instrument.symbol,
            AnalyticsEventParam.Side to request.side.analytics(),
            AnalyticsEventParam.Amount to request.qty?.analyticsDoubleNumber(),
            AnalyticsEventParam.AmountUSDT to request.amount?.analyticsDoubleNumber(),
            AnalyticsEventParam.Leverage to inputLeverage.analyticsDoubleNumber(),
            AnalyticsEventParam.OrderType to vo.priceConfigVO.orderType.analyticsType(),
            AnalyticsEventParam.PreventLiquidation to false,
            AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_PERPETUAL_SWAP.analyticsType(),
            AnalyticsEventParam.OrderByToken to vo.orderModeVO.analyticsType(),
            AnalyticsEventParam.PositionMode to vo.positionModeVO.analyticsTitle(),
            AnalyticsEventParam.ReviewPrice to priceEstimated?.analyticsDoubleNumber(),
            AnalyticsEventParam.TriggerTime to inputDateTime?.timestampString,
            AnalyticsEventParam.IsReduceOnly to vo.reduceOnly
        )
    )
}

fun PerpOrderModel.logOrderSubmitRequest(requestId: String, orderRequestTs: Long) {
    val symbol = vo.value.instrumentVO.symbol
    // Leverage text that is not a whole number, such as "12.5" or an empty field, makes
    // toIntOrNull return null, and the function returns without logging anything; "20" logs
    // leverage:20.
    val leverage = vo.value.inputLeverage.toIntOrNull() ?: return
    val side = vo.preview.side.toName()
    PrexLog.i(
        buildString {
            // the log tag is taken from the builder itself
            append(getLogTag())
            // The message is one brace-wrapped line of key:value pairs after the tag, e.g.
            // tag-SubmitOrder:{symbol:"X",requestId:"r1",leverage:20,orderRequestTs:"123",side:"...",<price
            // part>}; orderRequestTs is quoted even though it is a Long.
            append("-SubmitOrder:")
            append("{")
            append("symbol:\"$symbol\",")
            append("requestId:\"$requestId\",")
            append("leverage:$leverage,")
            append("orderRequestTs:\"$orderRequestTs\",")
            append("side:\"$side\",")
            // Whatever priceLogString returns goes straight after the side entry's trailing comma
            // and before the closing brace; no separator is added here.
            append(vo.priceConfigVO.priceLogString())
            append("}")
        }
    )
}

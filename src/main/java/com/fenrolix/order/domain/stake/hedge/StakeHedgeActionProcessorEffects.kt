/*
 * Holds the side effects used by the stake hedge processor: dropping preview subscriptions,
 * turning an HTTP failure into an error action, and submitting an order. Submission sends a click
 * event and reads the account's position mode from the websocket account table. It sends the order
 * only for multi-position accounts and reports a success or failure action to the given collector.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsOrderTypeFromUseTriggerOrderPrice
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import com.fenrolix.core.Logger
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.open.data.dto.toDto
import com.fenrolix.order.domain.open.repository.OrderRepository
import com.fenrolix.order.entities.open.perp.base.analyticsType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun unsubscribeStakeHedgePreviewPSwapDetail(
    action: DisposeStakeHedgePreviewFlowDataAction,
    webSocketRepository: WebSocketRepository,
) {
    Logger.d("StakeHedgePreview request PSwapDetail unsubscribe ${action.symbol}")
    // Removes every pSwap detail subscription held by this requester, not only the one for the
    // logged symbol.
    webSocketRepository.pSwapDetailSubscriber.unsubscribeAll(action.requester)
}

internal suspend fun FlowCollector<Action>.emitStakeHedgePreviewError(e: HttpResponseException) {
    // A null exception message becomes the fixed text, so the error action always carries a
    // string.
    emit(ErrorAction(e.message ?: "Unknown Error"))
}

internal suspend fun StakeHedgeActionProcessor.submitStakeHedgeOrder(
    action: RequestStakeHedgeOrderSubmitAction,
    webSocketRepository: WebSocketRepository,
    orderRepository: OrderRepository,
    flowCollector: FlowCollector<Action>,
) {
    // The click event is sent before the position mode is checked, so it fires even for
    // submissions rejected below. PreventLiquidation is true exactly when an auto stop-loss
    // trigger ratio is set, and an amount that does not parse gives a null size.
    analyticsHelper.sendEvent(
        AnalyticsEvent.BuyCryptoClick,
        mapOf(
            AnalyticsEventParam.Symbol to action.symbol,
            AnalyticsEventParam.Side to action.orderSide.analytics(),
            AnalyticsEventParam.PositionSize to action.req.amount.toPrexNumberOrNull().analyticsDoubleNumber(),
            AnalyticsEventParam.Leverage to action.req.leverage,
            AnalyticsEventParam.OrderType to "market_order",
            AnalyticsEventParam.PreventLiquidation to (action.req.autoSlTriggerPriceRatio != null),
            AnalyticsEventParam.TradeType to action.productType.analyticsType(),
            AnalyticsEventParam.OrderByToken to action.orderMode.analyticsType(),
        ),
    )
    // Reads the current snapshot of the account map without waiting for updates; an account
    // missing from it yields null.
    val ws = webSocketRepository.table.privateAccountMapFlow.value[action.accountId]
    // Accounts without a known position mode are treated as multi-position accounts.
    val positionMode = ws?.positionModeVO ?: PositionModeVO.MultiplePositions
    // As an expression, this when must cover every PositionModeVO case.
    val result = when (positionMode) {
        PositionModeVO.MultiplePositions -> {
            // The request DTO is stamped with the time recorder's received timestamp; an exception
            // from this call is not caught here and propagates to the caller.
            orderRepository.submitMultiPositionOrder(
                action.symbol,
                action.req.toDto(webSocketRepository.timeRecorder.receivedTimeStamp),
            )
        }

        // Stake hedge orders can only be placed in multi-position mode.
        PositionModeVO.OneWay,
        PositionModeVO.Invalid -> {
            flowCollector.emit(
                ResponseStakeHedgeOrderSubmitFailedAction(
                    action.req.requestId,
                    OrderV2ErrorType.InvalidAccountTradeMode,
                    action.orderSide,
                ),
            )
            // Returning here skips the success action and the confirmation analytics.
            return
        }
    }

    // Success is emitted before the confirmation event, which takes symbol, size, leverage and
    // average price from the server result rather than the request.
    flowCollector.emit(ResponseStakeHedgeOrderSubmitSuccessAction(result, action.productType))
    analyticsHelper.sendEvent(
        AnalyticsEvent.OrderConfirmationPageView,
        mapOf(
            AnalyticsEventParam.Symbol to result.symbol,
            AnalyticsEventParam.Side to action.orderSide.analytics(),
            AnalyticsEventParam.PositionSize to result.size.analyticsDoubleNumber(),
            AnalyticsEventParam.Leverage to result.leverage,
            AnalyticsEventParam.OrderReceivedTs to result.timestamp,
            AnalyticsEventParam.OrderType to analyticsOrderTypeFromUseTriggerOrderPrice(false),
            AnalyticsEventParam.EntryPrice to result.avgPrice.analyticsDoubleNumber(),
            AnalyticsEventParam.TradeType to action.productType.analyticsType(),
        ),
    )
}

/*
 * Submits a TP/SL update for an open position, choosing the request shape from the account's
 * position mode. It closes the current screen first. It then reads the recorded receive timestamp
 * and the account's mode from the websocket repository's state. The request is converted to a
 * multi-position or one-way payload and submitted, and on success an analytics event and a success
 * snackbar follow.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.order.domain.open.data.dto.toMultiPositionDto
import com.fenrolix.order.domain.open.data.dto.toOneWayDto
import com.fenrolix.order.domain.open.repository.OrderRepository

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TpSlActionProcessor.requestPositionTpSlOrderOpenFlow(
    collector: FlowCollector<Action>,
    action: RequestPositionTpSlOpenOrderAction,
    orderRepository: OrderRepository,
) = coroutineScope {
    // Runs before navigation and submission, handing the collector together with this coroutine
    // scope to ActionFlowCollector.
    ActionFlowCollector.invoke(collector, this)
    commonRouter.navigateToBack()
    // The recorded receive timestamp is stamped into whichever payload is built below.
    val receiveTimeStamp = webSocketRepository.timeRecorder.receivedTimeStamp
    // An account absent from the private account map, or one with a null mode, is treated as
    // MultiplePositions, so the multi-position request is sent.
    val curAccountTradeMode =
        (webSocketRepository.table.privateAccountMapFlow.value)[action.accountId]?.positionModeVO
            ?: PositionModeVO.MultiplePositions
    when (curAccountTradeMode) {
        PositionModeVO.MultiplePositions -> {
            val payload = action.reqVO.toMultiPositionDto(receiveTimeStamp)
            val res = orderRepository.submitMultiPositionTpSlOrder(action.symbol, payload)
            // first() throws if the response lists no orders; otherwise the first order's trigger
            // price is logged as the closing price.
            val symbol = res.orders.first()
            analyticsHelper.sendEvent(AnalyticsEvent.OrderUpdateToastView, mapOf(
                AnalyticsEventParam.Symbol to action.symbol,
                AnalyticsEventParam.MsgType to "position_updated",
                AnalyticsEventParam.ClosingPrice to symbol.triggerPrice
            ))
            messageHandler.showBasicSnackBarAction(
                iconType = LocalStartIconType.SUCCESS,
                message = "Your position has been updated."
            )
        }
        PositionModeVO.OneWay -> {
            // The one-way response carries a single order, whose trigger price feeds the same
            // analytics event.
            val payload = action.reqVO.toOneWayDto(receiveTimeStamp)
            val res = orderRepository.submitOneWayTpSlOrder(action.symbol, payload)
            analyticsHelper.sendEvent(AnalyticsEvent.OrderUpdateToastView, mapOf(
                AnalyticsEventParam.Symbol to action.symbol,
                AnalyticsEventParam.MsgType to "position_updated",
                AnalyticsEventParam.ClosingPrice to res.order.triggerPrice
            ))
            messageHandler.showBasicSnackBarAction(
                iconType = LocalStartIconType.SUCCESS,
                message = "Your position has been updated."
            )
        }
        // No request is sent for an invalid mode, but the screen has already been closed above, so
        // only a failure snackbar is shown.
        PositionModeVO.Invalid -> {
            messageHandler.showBasicSnackBarAction(
                iconType = LocalStartIconType.FAILURE,
                message = "Invalid Account trade mode. Please try again."
            )
        }
    }
}

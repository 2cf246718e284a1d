/*
 * Submits a conditional perpetual order and emits the follow-up Redux actions, choosing the path
 * by the action's position mode. Multi-position and one-way modes each call their own repository
 * method with the request converted to the matching DTO. They then emit the order response and a
 * referrer first-trade action, and switch the bottom sheet to the pending positions tab. An
 * invalid mode makes no network call and emits a failure action.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsOrderTypeFromUseTriggerOrderPrice
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.helpers.StringKey
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.open.data.dto.toMultiPositionDto
import com.fenrolix.order.domain.open.data.dto.toOneWayDto
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OrderActionProcessor.perpConditionalOrderSubmitScope(
    scope: CoroutineScope,
    flowCollector: FlowCollector<Action>,
    webSocketRepository: WebSocketRepository,
    action: RequestPerpConditionalOrderAction,
    orderRepository: OrderRepository
) {
    // Wraps the raw flow collector with the caller's scope; every emit below, including the
    // referrer emitter's, goes through this wrapper.
    val collector = ActionFlowCollector(flowCollector, scope)
    // Read once, before branching, so whichever DTO the request becomes is stamped with this
    // value.
    val localTime = webSocketRepository.timeRecorder.receivedTimeStamp
    when (action.positionModeVO) {
        PositionModeVO.MultiplePositions -> {
            // Timing is recorded only on this path; the order type passed is the fixed stop-market
            // value, not action.orderType.
            appStartTTIHelper.onOrderApiCallStart(
                ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
                action.positionModeVO,
                OrderTypeDto.ORDER_TYPE_STOP_MARKET,
                action.symbol,
                action.reqVO.leverage,
                action.reqVO.qty,
                action.reqVO.amount,
                action.reqVO.side
            )
            val response = orderRepository.submitMultiPositionConditionalOrder(
                action.symbol,
                action.reqVO.toMultiPositionDto(localTime)
            )
            // If the submit call throws, the exception propagates and this line is not reached.
            appStartTTIHelper.onOrderApiCallEnd(true)
            // An empty orders list ends the function after the timing end mark, with no analytics
            // and no actions emitted; only the first order is used.
            val order = response.orders.firstOrNull() ?: return
            // Analytics are sent before any action is emitted; the order type is derived as if a
            // trigger price is used, and the trigger price is reported as the entry price.
            analyticsHelper.sendEvent(
                AnalyticsEvent.OrderConfirmationPageView,
                mapOf(
                    AnalyticsEventParam.Symbol to order.symbol,
                    AnalyticsEventParam.Side to order.side.analytics(),
                    AnalyticsEventParam.PositionSize to order.amount.analyticsDoubleNumber(),
                    AnalyticsEventParam.Leverage to order.leverage,
                    AnalyticsEventParam.OrderReceivedTs to response.timestamp,
                    AnalyticsEventParam.OrderType to analyticsOrderTypeFromUseTriggerOrderPrice(
                        true
                    ),
                    AnalyticsEventParam.EntryPrice to order.triggerPrice,
                    AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_PERPETUAL_SWAP.analyticsType()
                )
            )
            collector.emit(ResponsePerpConditionalOrderAction(order))
            // Runs after the order response, through the same wrapper collector.
            crossActionEmitter.emitReferrerFirstTradeSuccessAction(collector)
            // The bottom sheet is first set to positions, then its index is set to the pending
            // tab.
            val bottomSheet = OrderVO.BottomSheet(OrderVO.BottomSheetType.Positions)
            collector.emit(ChangeBottomSheetTabAction(bottomSheet))
            collector.emit(
                ChangeYourPositionsIndexAction(
                    PositionsTab.PENDING
                )
            )
            // In this mode only the time-triggered stop order shows a snackbar; a plain stop
            // market shows none here, while the one-way path shows one.
            if (action.orderType == OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME) {
                messageHandler.showBasicSnackBarAction(
                    message = resourceHelper.getString(StringKey.TriggerTimeOrderPlacedMsg),
                    iconType = LocalStartIconType.SUCCESS
                )
            }
        }

        // Same emission sequence as above, but with no timing calls and no analytics event.
        PositionModeVO.OneWay -> {
            val response = orderRepository.submitOneWayConditionalOrder(
                action.symbol,
                action.reqVO.toOneWayDto(localTime)
            )

            // An empty orders list returns without emitting anything.
            val order = response.orders.firstOrNull() ?: return

            collector.emit(ResponsePerpConditionalOrderAction(order))
            crossActionEmitter.emitReferrerFirstTradeSuccessAction(collector)
            val bottomSheet = OrderVO.BottomSheet(OrderVO.BottomSheetType.Positions)
            collector.emit(ChangeBottomSheetTabAction(bottomSheet))
            collector.emit(
                ChangeYourPositionsIndexAction(
                    PositionsTab.PENDING
                )
            )
            when (action.orderType) {
                OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> {
                    messageHandler.showBasicSnackBarAction(
                        message = resourceHelper.getString(StringKey.TriggerTimeOrderPlacedMsg),
                        iconType = LocalStartIconType.SUCCESS
                    )
                }

                // Plain stop market orders get a submitted message formatted with the action's
                // displayShortName.
                OrderTypeDto.ORDER_TYPE_STOP_MARKET -> {
                    messageHandler.showBasicSnackBarAction(
                        message = resourceHelper.getString(StringKey.OrderSubmittedMsg, action.displayShortName),
                        iconType = LocalStartIconType.SUCCESS
                    )
                }

                else -> {
                    // do nothing
                }
            }

        }

        // No repository call is made; the failure carries the request's id, its side and the
        // InvalidAccountTradeMode error type.
        PositionModeVO.Invalid -> {
            collector.emit(
                OrderSubmitV2FailedAction(
                    action.reqVO.requestId,
                    OrderV2ErrorType.InvalidAccountTradeMode,
                    action.reqVO.side
                )
            )
        }
    }
}

/*
 * Submits a perpetual-swap order in the position mode carried by the request, then turns the
 * outcome into UI actions. In multiple-positions mode it saves the stop-loss settings to
 * per-device user data, converts and submits the request, brackets the API call with timing
 * markers, emits navigation and response actions, and sends an analytics event last. One-way mode
 * submits and emits the same navigation actions plus a response with no payload. An invalid mode
 * only logs. Actions go out through an ActionFlowCollector built over the caller's collector and
 * the coroutineScope opened in collect.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.Logger
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsOrderTypeFromUseTriggerOrderPrice
import com.fenrolix.analytics.analyticsType
import com.fenrolix.order.domain.common.shouldShowShareToPositionFeedNudge
import com.fenrolix.order.domain.open.data.dto.toMultiPositionDto
import com.fenrolix.order.domain.open.data.dto.toOneWayDto
import com.fenrolix.order.domain.open.repository.OrderRepository
import com.fenrolix.order.entities.open.perp.config.AutoStopLossConfigVO

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PerpOrderSubmitFlow(
    private val webSocketRepository: WebSocketRepository,
    private val action: RequestPerpOrderSubmitAction,
    private val userRepository: UserRepository,
    private val orderActionProcessor: OrderActionProcessor,
    private val orderRepository: OrderRepository,
) {
    /**
     * Each branch emits only after its repository submit call returns, so a throwing submit emits
     * no navigation or response actions and the exception leaves collect.
     */
    suspend fun collect(collector: FlowCollector<Action>) {
        coroutineScope {
            val actionReceiver = ActionFlowCollector(collector, this)
            // Its receivedTimeStamp is passed into both DTO conversions below.
            val timeRecorder = webSocketRepository.timeRecorder

            when (action.positionModeVO) {
                PositionModeVO.MultiplePositions -> {
                    // A null ratio falls back to the default, so the stored default ratio is never
                    // null; the option flag below is derived from the raw request value instead,
                    // so it stays false in that case.
                    val autoSlPriceRatio = action.reqVO.autoSlPriceRatio ?: AutoStopLossConfigVO.DefaultStopLossRatio
                    // Store the chosen auto stop-loss ratio and whether the user set it explicitly
                    val updatedDeviceSpecificUserData = userRepository
                        .getDeviceSpecificUserData(action.userId)
                        .copy(
                            autoStopLossOptionOn = action.reqVO.autoSlPriceRatio != null,
                            autoStopLossDefaultRatio = autoSlPriceRatio.toDouble(),
                        )

                    // This is saved before the order is submitted, so the new stop-loss settings
                    // persist even if submission then fails.
                    userRepository.updateDeviceSpecificUserData(
                        action.userId,
                        updatedDeviceSpecificUserData,
                    )
                    val unifiedPositionOrderReqDataDto = action.reqVO.toMultiPositionDto(timeRecorder.receivedTimeStamp)
                    // Marks the start of the timed order API call; the order type reported here is
                    // fixed to market regardless of the request.
                    orderActionProcessor.appStartTTIHelper.onOrderApiCallStart(
                        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
                        action.positionModeVO,
                        OrderTypeDto.ORDER_TYPE_MARKET,
                        action.symbol,
                        action.reqVO.leverage,
                        action.reqVO.qty,
                        action.reqVO.amount,
                        action.reqVO.side,
                    )
                    val positionVO = orderRepository.submitMultiPositionOrder(
                        action.symbol,
                        unifiedPositionOrderReqDataDto,
                    )
                    // This line is reached only when submit returns without throwing.
                    orderActionProcessor.appStartTTIHelper.onOrderApiCallEnd(true)
                    // Both modes switch the bottom sheet to positions and the open-positions tab
                    // before emitting their response action.
                    actionReceiver.emit(
                        ChangeBottomSheetTabAction(OrderVO.BottomSheet(OrderVO.BottomSheetType.Positions)),
                    )
                    actionReceiver.emit(ChangeYourPositionsIndexAction(PositionsTab.OPEN))

                    // The nudge decision and feed flag come from the locally updated copy of the
                    // device data rather than a fresh repository read.
                    val shouldShowShareToPositionFeedNudge = updatedDeviceSpecificUserData.shouldShowShareToPositionFeedNudge()
                    val inShareToPositionFeed = updatedDeviceSpecificUserData.shareToPositionFeed
                    actionReceiver.emit(
                        ResponsePerpMultiPositionOrderAction(
                            positionVO,
                            inShareToPositionFeed,
                            shouldShowShareToPositionFeedNudge,
                        ),
                    )

                    // Most event values come from the returned position rather than the request;
                    // the order type comes from a constant false passed to the trigger-price
                    // helper.
                    orderActionProcessor.analyticsHelper.sendEvent(
                        AnalyticsEvent.OrderConfirmationPageView,
                        mapOf(
                            AnalyticsEventParam.Symbol to positionVO.symbol,
                            AnalyticsEventParam.Side to action.reqVO.side.analytics(),
                            AnalyticsEventParam.PositionSize to positionVO.size.analyticsDoubleNumber(),
                            AnalyticsEventParam.Leverage to positionVO.leverage,
                            AnalyticsEventParam.OrderReceivedTs to positionVO.timestamp,
                            AnalyticsEventParam.OrderType to false.analyticsOrderTypeFromUseTriggerOrderPrice(),
                            AnalyticsEventParam.EntryPrice to positionVO.avgPrice.analyticsDoubleNumber(),
                            AnalyticsEventParam.TradeType to ProductType.PRODUCT_TYPE_PERPETUAL_SWAP.analyticsType(),
                        ),
                    )
                }

                // The submit result is not used, so this branch skips the device-data update,
                // timing markers and analytics.
                PositionModeVO.OneWay -> {
                    val unifiedPositionOrderReqDataDto = action.reqVO.toOneWayDto(timeRecorder.receivedTimeStamp)
                    orderRepository.submitOneWayPositionOrder(
                        action.symbol,
                        unifiedPositionOrderReqDataDto,
                    )
                    actionReceiver.emit(
                        ChangeBottomSheetTabAction(OrderVO.BottomSheet(OrderVO.BottomSheetType.Positions)),
                    )
                    actionReceiver.emit(ChangeYourPositionsIndexAction(PositionsTab.OPEN))
                    actionReceiver.emit(ResponsePerpOneWayOrderAction)
                }

                // No action is emitted here, so collectors receive nothing for an invalid mode.
                PositionModeVO.Invalid -> {
                    Logger.e(
                        "OrderForm",
                        "Invalid PositionModeVO",
                        category = "requestPerpOrderSubmitAction",
                    )
                }
            }
        }
    }
}

package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.ExperimentHelper
import com.fenrolix.core.navigation.CommonRouter
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

/**
 * Handles TP/SL actions for open positions and pending orders, and sends the analytics for their
 * dialogs. HttpErrorHandler is delegated to httpErrorHandler, so its members can be called here
 * without a qualifier.
 */
class TpSlActionProcessor (
    orderRepository: OrderRepository,
    httpErrorHandler: HttpErrorHandler,
    internal val analyticsHelper: AnalyticsHelper,
    private val experimentHelper: ExperimentHelper,
    internal val messageHandler: MessageHandler,
    internal val commonRouter: CommonRouter,
    internal val webSocketRepository: WebSocketRepository,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    init {
        // Builds and registers this processor on a scope that runs on the default dispatcher.
        CoroutineScope(PrexDispatchers.Default).let { scope ->
            actionProcessor = ActionProcessorMerge(scope, this)
        }
    }

    /**
     * Waits until hasPrivateToken is true, and take(1) makes the request run once per action, not
     * again each time the token flag changes. With flattenMerge, requests for separate actions can
     * be in flight at the same time.
     */
    internal val requestPositionTpSlOrderOpen: (Flow<Action>) -> Flow<Action> =
        actionTransformer<RequestPositionTpSl> { action ->
            webSocketRepository.hasPrivateToken.filter { it }
                .take(1)
                .map {
                    // Sets TP and SL together for the position, each with its own price and order
                    // type.
                    orderRepository.execute(
                        OrderRequest.SetTpSlOrder.invoke(
                            tpPrice = action.tpPrice,
                            slPrice = action.slPrice,
                            tpOrderType = action.tpOrderType,
                            sLOrderType = action.slOrderType,
                            positionId = action.positionId,
                        ),
                    ).onStart {
                        emit(RequestPositionTpSl.Result.Loading)
                    }.catch { e ->
                        commonRouter.showBottomSheet(
                            Error(
                                asBottomSheetErrorItem().let {
                                    // Keeps the error item but sets the TP/SL setup message and
                                    // clears the title.
                                    it.copy(
                                        message = ResStr { stringResource(R.string.TP_SL_setup_error) },
                                        title = null,
                                    )
                                }
                            )
                        )
                        // Failure carries the thrown exception. The error bottom sheet is shown
                        // before this is emitted.
                        emit(RequestPositionTpSl.Result.Failure(e))
                    }.map {
                        RequestPositionTpSl.Result.Success(
                            positionId = action.positionId,
                            symbol = action.symbol,
                            side = action.side,
                            leverage = action.leverage,
                            tpInfo = action.tpInfo,
                            slInfo = action.slInfo,
                        )
                    }
                }.flattenMerge()
        }

    /**
     * Uses the same token gate as requestPositionTpSlOrderOpen. The request comes from
     * action.request, and both Success and Failure carry it back.
     */
    internal val removeTpSl: (Flow<Action>) -> Flow<Action> = actionTransformer<RemoveTpSl> { action ->
        webSocketRepository.hasPrivateToken.filter { it }.take(1)
            .map {
                orderRepository.execute(
                    OrderRequest.RemoveTpSlOrder.invoke(
                        positionId = action.request.positionId,
                        orderType = action.request.orderType,
                    )
                ).onStart {
                    emit(RemoveTpSl.Result.Loading)
                }.catch {
                    // On error no bottom sheet is shown; only Failure is emitted.
                    emit(
                        RemoveTpSl.Result.Failure(action.request)
                    )
                }.map {
                    RemoveTpSl.Result.Success(action.request)
                }
            }.flattenMerge()
    }

    /**
     * Trigger prices arrive as values that still need converting to Double. A null price stays
     * null through the ?. call.
     */
    internal val requestUpdatePendingOrderTpSlOrderSubmit: (Flow<Action>) -> Flow<Action> =
        actionTransformer<RequestUpdatePendingOrderTpSl> { action ->
            webSocketRepository.hasPrivateToken.filter { it }
                .take(1)
                .map {
                    orderRepository.execute(
                        OrderRequest.UpdatePendingOrderTpsl(
                            orderId = action.orderID,
                            tpTriggerPrice = try {
                                // If a price can't be parsed, no request is sent. The map returns
                                // a one-shot Failure flow in its place.
                                action.tpTriggerPrice?.toDouble()
                            } catch (_: NumberFormatException) {
                                messageHandler.toast(ResStr { "TP value needs to be a number" })
                                // -1 is used as the order id because no order was touched.
                                return@map emitOnceFlow(RequestUpdatePendingOrderTpSl.Result.Failure(action.symbol, action.side, -1))
                            },
                            tpPriceType = action.tpPriceType,
                            slTriggerPrice = try {
                                action.slTriggerPrice?.toDouble()
                            } catch (_: NumberFormatException) {
                                messageHandler.toast(ResStr { "TP value needs to be a number" })
                                return@map emitOnceFlow(RequestUpdatePendingOrderTpSl.Result.Failure(action.symbol, action.side, -1))
                            },
                            slPriceType = action.slPriceType,
                        )
                    ).onStart {
                        emit(RequestUpdatePendingOrderTpSl.Result.Loading(action.symbol, action.side))
                    }.catch {
                        commonRouter.showBottomSheet(
                            Error(
                                asBottomSheetErrorItem().let {
                                    it.copy(
                                        title = it.title,
                                        message = ResStr { "Pending TP/SL setup error" }
                                    )
                                }
                            )
                        )
                        // Unlike the parse failure, this Failure carries the real order id.
                        emit(RequestUpdatePendingOrderTpSl.Result.Failure(action.symbol, action.side, action.orderID))
                    }.map {
                        RequestUpdatePendingOrderTpSl.Result.Success(action.symbol, action.side, action.orderID)
                    }
                }.flattenMerge()
        }

    /**
     * Removal is sent as an update to the pending order. Only the requested side gets a zero
     * trigger price with LAST, and the other side is sent as null. For example, isTpRequested =
     * true sends tp = 0/LAST and sl = null/null.
     */
    internal val removePendingOrderTpSl: (Flow<Action>) -> Flow<Action> =
        actionTransformer<RemovePendingOrderTpSl> { action ->
            webSocketRepository.hasPrivateToken.filter { it }
                .take(1)
                .map {
                    orderRepository.execute(
                        OrderRequest.UpdatePendingOrderTpsl(
                            orderId = action.orderId,
                            tpTriggerPrice = if (action.isTpRequested) PrexNumber.ZERO else null,
                            tpPriceType = if (action.isTpRequested) TriggerPriceType.LAST else null,
                            slTriggerPrice = if (!action.isTpRequested) PrexNumber.ZERO else null,
                            slPriceType = if (!action.isTpRequested) TriggerPriceType.LAST else null,
                        )
                    ).onStart {
                        emit(RemovePendingOrderTpSl.Result.Loading(action.symbol, action.side))
                    }.catch { e ->
                        commonRouter.showBottomSheet(
                            Error(
                                asBottomSheetErrorItem().let {
                                    it.copy(
                                        title = it.title,
                                        message = ResStr { stringResource(R.string.TP_SL_setup_error) }
                                    )
                                }
                            )
                        )
                        emit(RemovePendingOrderTpSl.Result.Failure(action.symbol, action.side, action.isTpRequested, action.orderId))
                    }.map {
                        // The success toast names whichever side was removed, matching the
                        // isTpRequested choice above.
                        val message = if (action.isTpRequested) {
                            StringContainer(R.string.TPRemoved_alert)
                        } else {
                            StringContainer(R.string.SLRemoved_alert)
                        }
                        messageHandler.toast(message.string)
                        RemovePendingOrderTpSl.Result.Success(action.symbol, action.side, action.orderId)
                    }
                }.flattenMerge()
        }

    /**
     * Analytics only: this flow emits no action. An HTTP error during sending goes to
     * catchHttpError with an empty handler.
     */
    internal val pendingOrderTpSlConfirmClickAction: (Flow<Action>) -> Flow<Action> =
        actionTransformer<PendingOrderTpSlSettingConfirmClickAction> { action ->
            flow<Action> {
                analyticsHelper.sendEvent(
                    AnalyticsEvent.PendingTpSlSettingConfirmClick,
                    mapOf(
                        AnalyticsEventParam.ChartDisplayMode to action.chartDisplayMode,
                        AnalyticsEventParam.CurrentPrice to action.currentPrice,
                        AnalyticsEventParam.EstimatedPnL to action.estimatedPnl,
                        AnalyticsEventParam.Leverage to action.leverage,
                        AnalyticsEventParam.PercentageDiffFromMarketPrice to action.percentageDiffFromMarketPrice,
                        AnalyticsEventParam.Side to action.side.analytics(),
                        AnalyticsEventParam.Quantity to action.quantity.analyticsDoubleNumber(),
                        AnalyticsEventParam.Symbol to action.symbol,
                        AnalyticsEventParam.TpSlPrice to action.tpSlPrice,
                    ),
                )
            }.catchHttpError { }
        }

    /**
     * Same fields as pendingOrderTpSlConfirmClickAction but a different event. This flow has no
     * catchHttpError wrapper.
     */
    internal val pendingOrderTpSlWarningBottomSheetProceedConfirmClick: (Flow<Action>) -> Flow<Action> =
        actionTransformer<PendingOrderTpSlWarningBottomSheetProceedConfirmClick> { action ->
            flow<Action> {
                analyticsHelper.sendEvent(
                    AnalyticsEvent.PendingTpslSettingWarningConfirmAlertConfirmClick,
                    mapOf(
                        AnalyticsEventParam.ChartDisplayMode to action.chartDisplayMode,
                        AnalyticsEventParam.CurrentPrice to action.currentPrice,
                        AnalyticsEventParam.EstimatedPnL to action.estimatedPnl,
                        AnalyticsEventParam.Leverage to action.leverage,
                        AnalyticsEventParam.PercentageDiffFromMarketPrice to action.percentageDiffFromMarketPrice,
                        AnalyticsEventParam.Side to action.side.analytics(),
                        AnalyticsEventParam.Quantity to action.quantity.analyticsDoubleNumber(),
                        AnalyticsEventParam.Symbol to action.symbol,
                        AnalyticsEventParam.TpSlPrice to action.tpSlPrice,
                    ),
                )
            }
        }

    /**
     * Sends only the chart display mode and symbol for the warning sheet view.
     */
    internal val pendingOrderTpSlWarningBottomSheetView: (Flow<Action>) -> Flow<Action> =
        actionTransformer<PendingOrderTpSlWarningBottomSheetView> { action ->
            flow<Action> {
                analyticsHelper.sendEvent(
                    AnalyticsEvent.PendingTpSlSettingWarningContextAlertView,
                    mapOf(
                        AnalyticsEventParam.ChartDisplayMode to action.chartDisplayMode,
                        AnalyticsEventParam.Symbol to action.symbol
                    ),
                )
            }
        }

    internal val confirmClosingPriceClick: (Flow<Action>) -> Flow<Action> =
        actionTransformer<TpSlSettingConfirmClickAction> { action ->
            flow<Action> {
                // Takes the OEQ251 variant once per click. It is sent along with the flag key, so
                // each event records the variant that was active for it.
                val variant = experimentHelper.variantShapshot(com.fenrolix.analytics.ExperimentKey.OEQ251)

                // A zero trigger price is reported as null, not 0.0. For example, a trigger price
                // of ZERO sends TriggerPrice = null, and any other price sends its
                // analyticsDoubleNumber() value.
                val safeTriggerPrice = if (action.triggerPrice == PrexNumber.ZERO) null else action.triggerPrice.analyticsDoubleNumber()
                analyticsHelper.sendEvent(
                    AnalyticsEvent.TpslSettingConfirmClick,
                    mapOf(
                        AnalyticsEventParam.Symbol to action.symbol,
                        AnalyticsEventParam.Side to action.side.analytics(),
                        AnalyticsEventParam.Leverage to action.leverage,
                        AnalyticsEventParam.TpSlType to action.tpSlType,
                        AnalyticsEventParam.ChartShow to action.isChartOpened,
                        AnalyticsEventParam.PositionId to action.positionId,
                        AnalyticsEventParam.Quantity to action.quantity,
                        AnalyticsEventParam.FromEntryPercentage to action.percentageDiffFromEntryPrice,
                        AnalyticsEventParam.EstimatedPnL to action.estimatedPnl,
                        AnalyticsEventParam.CurrentPrice to action.currentPrice,
                        AnalyticsEventParam.EntryPrice to action.entryPrice,
                        AnalyticsEventParam.TriggerPrice to safeTriggerPrice,
                        AnalyticsEventParam.FlagKey to com.fenrolix.analytics.ExperimentKey.OEQ251,
                        AnalyticsEventParam.Variant to variant,
                    ),
                )
            }.catchHttpError { }
        }
}

/*
 * Turns take-profit and stop-loss actions into effects, with one transformer property per action
 * type, each built by actionTransformer to react only to that type. Four of them build a handler
 * or transform for each action from this processor and orderRepository and re-emit whatever
 * actions it produces. Two build a transform from the processor alone, and the other two send an
 * analytics event inline and emit no actions. The handlers reach the shared helpers through the
 * internal constructor properties, and HTTP error handling comes from the delegated
 * HttpErrorHandler.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.actionTransformer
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
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

/**
 * orderRepository is only a constructor parameter, kept alive by the transformer lambdas that
 * capture it. httpErrorHandler is not stored either; its members are exposed on this class through
 * delegation. The internal helpers are visible to module code such as the handlers that receive
 * this processor, while experimentHelper is used only by confirmClosingPriceClick.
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
    /**
     * This init block is declared before the transformer properties, and Kotlin runs initializers
     * in declaration order, so it runs before any of those properties are assigned.
     */
    init {
        // Creates a fresh scope on PrexDispatchers.default and passes it, with this processor, to
        // ActionProcessorMerge, storing the result in the inherited actionProcessor.
        CoroutineScope(PrexDispatchers.default).let { scope ->
            actionProcessor = ActionProcessorMerge(scope, this)
        }
    }

    /**
     * Waits for nothing itself: the handler navigates back, submits the TP/SL for the account's
     * position mode and reports HTTP and other failures.
     */
    internal val requestPositionTpSlOrderOpen: (Flow<Action>) -> Flow<Action> =
        actionTransformer<RequestPositionTpSlOpenOrderAction> { action ->
            flow { emitAll(OpenOrderActionHandler(this@TpSlActionProcessor, orderRepository)(action)) }
        }

    /**
     * Cancels the TP/SL order through the handler; HTTP failures are reported by it.
     */
    internal val removeTpSl: (Flow<Action>) -> Flow<Action> = actionTransformer<RemoveTpSlAction> { action ->
        flow { emitAll(RemoveTpSlActionHandler(this@TpSlActionProcessor, orderRepository)(action)) }
    }

    /**
     * Submits the pending order's TP/SL request; the transform logs what escapes its HTTP handler.
     */
    internal val requestUpdatePendingOrderTpSlOrderSubmit: (Flow<Action>) -> Flow<Action> =
        actionTransformer<RequestUpdatePendingOrderTpSlSubmitAction> { action ->
            flow { emitAll(RequestUpdatePendingOrderTpSlTransform(this@TpSlActionProcessor, orderRepository)(action)) }
        }

    /**
     * Removes the pending order's TP/SL through the transform.
     */
    internal val removePendingOrderTpSl: (Flow<Action>) -> Flow<Action> =
        actionTransformer<RemovePendingOrderTpSlAction> { action ->
            flow { emitAll(RemovePendingOrderTpSlTransform(this@TpSlActionProcessor, orderRepository)(action)) }
        }

    /**
     * Sends the analytics event only when the built flow is collected, once for each
     * PendingOrderTpSlSettingConfirmClickAction. The block never emits, so this transformer adds
     * no actions to the stream.
     */
    internal val pendingOrderTpSlConfirmClickAction: (Flow<Action>) -> Flow<Action> =
        actionTransformer<PendingOrderTpSlSettingConfirmClickAction> { action ->
            flow<Action> {
                // Quantity goes through analyticsDoubleNumber and side through analytics(), while
                // the other values are passed to the parameter map as the action holds them.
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
     * Analytics only, sent by the proceed transform; its failures are suppressed.
     */
    internal val pendingOrderTpSlWarningBottomSheetProceedConfirmClick: (Flow<Action>) -> Flow<Action> =
        actionTransformer<PendingOrderTpSlWarningBottomSheetProceedClickAction> { action ->
            flow { emitAll(PendingOrderTpSlWarningProceedTransform(this@TpSlActionProcessor)(action)) }
        }

    /**
     * Analytics only, sent by the warning view transform.
     */
    internal val pendingOrderTpSlWarningBottomSheetView: (Flow<Action>) -> Flow<Action> =
        actionTransformer<PendingOrderTpSlWarningBottomSheetView> { action ->
            flow { emitAll(PendingOrderTpSlWarningViewTransform(this@TpSlActionProcessor)(action)) }
        }

    /**
     * Sends the TP/SL confirm-click analytics event tagged with an experiment key and its variant.
     * Like the pending-order variant, the flow emits nothing, so the event is its only effect.
     */
    internal val confirmClosingPriceClick: (Flow<Action>) -> Flow<Action> =
        actionTransformer<TpSlSettingConfirmClickAction> { action ->
            flow<Action> {
                // Reads the variant before sending, so the event carries both the flag key and the
                // variant that was current at the time of the click.
                val variant = experimentHelper.variantShapshot(com.fenrolix.analytics.ExperimentKey.OEQ251)

                // A trigger price equal to PrexNumber.ZERO is sent as null rather than 0. For
                // example, ZERO gives a TriggerPrice of null, while any other value is converted
                // by analyticsDoubleNumber into a double.
                val safeTriggerPrice = if (action.triggerPrice == PrexNumber.ZERO) null else action.triggerPrice.analyticsDoubleNumber()
                // The map passes quantity, entry price and current price unconverted. Only the
                // trigger price gets the zero check and the double conversion.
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
